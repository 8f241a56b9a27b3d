/*
 * Robolectric tests of publishing a renovation demand from the release tab of the main screen.
 * openRelease selects the tab and returns the activity that main starts, and fill enters every
 * field of a complete form. Each test presses the release button, then checks either a toast
 * together with the newest stored project from latestProject, or that no project was stored. The
 * owner(boolean) flag chooses a verified or an unverified member. Both unverified cases, through
 * the form and through a direct post to the add endpoint, are checked to leave no project.
 */
package com.dorrerel.fitment.ui.project;







import com.dorrerel.fitment.common.activity.CommonWebViewActivity;

import com.dorrerel.base.utils.system.SPUtil;

import android.content.Intent;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.project.Owners.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.project.activity.OwnerProjectActivity;
import com.dorrerel.fitment.ui.owner.release.OwnerReleaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleaseProjectTest extends Owners {

    static OwnerReleaseActivity openRelease(MainActivity main) {
        // The bottom navigation is not there at once, so waitFor polls until it exists before the
        // tab is selected.
        waitFor(() -> main.findViewById(R.id.bottomNavigationView) != null);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.fragmentReleasePage);
        // Selecting the tab starts an activity rather than staying on main; next() returns that
        // OwnerReleaseActivity.
        return next(main, OwnerReleaseActivity.class);
    }

    /** Fills the form as a person would: name, phone, estate, address, house type and the first style. */
    static void fill(OwnerReleaseActivity release) {
        typeIn(release, R.id.owner_name_edit, "陈先生");
        typeIn(release, R.id.owner_phone_edit, "13912345678");
        typeIn(release, R.id.plotname_edit, "阳光花园");
        // Each selector button opens a picker and pick() makes a choice in it. The same
        // click-then-pick pair fills the city, the house type and the area in turn.
        release.findViewById(R.id.citySelButton).performClick();
        pick();
        release.findViewById(R.id.houseTypeSelectBtn).performClick();
        pick();
        release.findViewById(R.id.areaSelBtn).performClick();
        pick();
        ((ViewGroup) release.findViewById(R.id.style_sel_flowTagLayout)).getChildAt(0).findViewById(R.id.style_check).performClick();
    }

    @Test
    public void ownerPublishesADemandFromTheReleaseTab() throws Exception {
        MainActivity main = owner(true);
        OwnerReleaseActivity release = openRelease(main);
        fill(release);
        click(release, R.id.releaseBtn);
        waitForToast("发布成功！");
        // latestProject looks up the newest project for the current token. String.valueOf lets the
        // status check pass whether the stored value is a number or a string.
        Object p = latestProject(UserUtils.getToken());
        assertEquals("1", String.valueOf(get(p, "status")));
        assertEquals("陈先生", get(p, "yzname"));
    }

    @Test
    public void ownerPublishesADemandWithPhotos() throws Exception {
        OwnerReleaseActivity release = openRelease(owner(true));
        fill(release);
        // addPhoto is called directly and pickPhotos(1) answers the picker, so the stored
        // yzpicture field must hold an uploads path.
        release.addPhoto();
        pickPhotos(1);
        click(release, R.id.releaseBtn);
        waitForToast("发布成功！");
        assertTrue(String.valueOf(get(latestProject(UserUtils.getToken()), "yzpicture")).contains("/uploads/"));
    }

    @Test
    public void aMemberTheServerHasNotVerifiedIsSentToVerification() throws Exception {
        MainActivity main = owner(false);
        // a member verified earlier on this phone left the app's cached flag behind
        SPUtil.put("KEY_IS_AUTHENTICATION", 1);
        OwnerReleaseActivity release = openRelease(main);
        fill(release);
        click(release, R.id.releaseBtn);
        Intent web = started();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/bestsign/"));
        assertNull(latestProject(UserUtils.getToken()));
    }

    @Test
    public void ownerWithNoProjectGoesToReleaseFromTheEmptyList() throws Exception {
        owner(true);
        OwnerProjectActivity projects = start(OwnerProjectActivity.class);
        // The empty-state layout only shows once the list load has finished, so isShown is polled
        // before the empty text is read.
        waitFor(() -> projects.findViewById(R.id.pull_empty_layout).isShown());
        assertEquals("还没有装修项目哦~", text(projects.getWindow().getDecorView(), R.id.pull_empty_tv));
        // The empty-state button leads to the release form, and next() fetches the
        // OwnerReleaseActivity it starts.
        click(projects, R.id.pull_empty_btn);
        next(projects, OwnerReleaseActivity.class);
    }

    @Test
    public void anUnverifiedMemberOrAMissingStyleIsRefused() throws Exception {
        MainActivity unverified = owner(false);
        waitFor(() -> unverified.findViewById(R.id.bottomNavigationView) != null);
        ((BottomNavigationView) unverified.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.fragmentReleasePage);
        // Nothing should start here, so there is nothing to wait for. Sleeping and then idling the
        // main looper lets any pending navigation run before the test asserts that none did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(unverified).getNextStartedActivity());
        // The same demand is posted straight to the add endpoint, so the refusal is also checked
        // outside the UI: code 501 in the reply and no stored project. The reply is passed as the
        // assertion message so that a failure shows it.
        String answer = post("/api/Reqorder/add", "token=" + UserUtils.getToken() + "&province=广东省&housetype=3室&yzphone=13912345678"
                + "&yzname=陈先生&plotname=阳光花园&yzstyle=1");
        assertTrue(answer, answer.contains("\"code\":501"));
        assertNull(latestProject(UserUtils.getToken()));

        MainActivity main = owner(true);
        OwnerReleaseActivity release = openRelease(main);
        // The form is filled by hand, without fill(), because fill() ticks the first style.
        // Leaving the style out makes the missing-style toast the refusal under test.
        typeIn(release, R.id.owner_name_edit, "陈先生");
        typeIn(release, R.id.owner_phone_edit, "13912345678");
        typeIn(release, R.id.plotname_edit, "阳光花园");
        release.findViewById(R.id.citySelButton).performClick();
        pick();
        click(release, R.id.releaseBtn);
        waitForToast("请选择你的装修风格");
        assertNull(latestProject(UserUtils.getToken()));
    }
}
