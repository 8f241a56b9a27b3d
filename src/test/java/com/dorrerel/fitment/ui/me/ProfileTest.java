/*
 * Robolectric tests for the personal info screen. They edit fields through the app's own dialogs
 * and pickers, then check the text on the right of each row, both on the open screen and after
 * starting a new one. Where needed they also query the member API directly. input acts on the most
 * recently shown dialog, so it must follow the click that opens the prompt. The tests cover a
 * nickname, sex and region edit, work years and price on a second account, and an avatar change
 * through the photo picker.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.owner.me.activity.PersonInfoActivity;

import static org.robolectric.Shadows.shadowOf;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Me {

    /**
     * Writes into the latest dialog's prompt field and presses its confirm button. It relies on
     * that dialog being the prompt just opened; called too early, it would act on an older dialog
     * or fail on a missing view.
     */
    private static void input(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.dlg_prompt_content)).setText(text);
        d.findViewById(R.id.dlg_prompt_confirm).performClick();
    }

    @Test
    public void editsNicknameSexAndRegionAndSeesThemAfterReopening() throws Exception {
        MainActivity main = member("22");
        tab(MainSelectEvent.ME);
        click(main, R.id.owner_me_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        // A new account shows 未填写 for the nickname, so this wait also holds until the profile has
        // loaded.
        waitFor(() -> right(info, R.id.person_info_nick_name).equals("未填写"));
        click(info, R.id.person_info_nick_name);
        input("小王");
        waitFor(() -> right(info, R.id.person_info_nick_name).equals("小王"));
        click(info, R.id.person_info_sex);
        ListView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_listview);
        // Item position 1 of the sex list must end as 女 in the row.
        sexes.performItemClick(null, 1, 1);
        waitFor(() -> right(info, R.id.person_info_sex).equals("女"));
        click(info, R.id.person_info_location);
        // Waits for a dialog that is showing and has no common list view, which tells the region
        // picker apart from the sex list dialog opened before.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_listview) == null);
        // Index 1 in each of the three picker columns gives 广东省深圳市南山区 in the row below.
        pick(1, 1, 1);
        waitFor(() -> right(info, R.id.person_info_location).equals("广东省深圳市南山区"));
        // The new nickname must also reach the name field on the main screen.
        waitFor(() -> ((TextView) main.findViewById(R.id.owner_me_name)).getText().toString().equals("小王"));

        // A freshly started screen shows the saved values, not only the views the first screen
        // changed itself.
        PersonInfoActivity again = start(PersonInfoActivity.class);
        waitFor(() -> right(again, R.id.person_info_location).equals("广东省深圳市南山区"));
        assertEquals("小王", right(again, R.id.person_info_nick_name));
        assertEquals("女", right(again, R.id.person_info_sex));
    }

    @Test
    public void designerSetsWorkYearsOnceAndDesignPrice() throws Exception {
        member("23");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        // Work years read 0年 until they are set.
        waitFor(() -> right(info, R.id.person_info_work_limit).equals("0年"));
        click(info, R.id.person_info_work_limit);
        pick(5);
        waitFor(() -> right(info, R.id.person_info_work_limit).equals("5年"));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(info, R.id.person_info_work_limit);
        // Once work years are set, tapping the row again must not open another dialog; the latest
        // dialog stays the same picker object.
        assertSame(picker, ShadowDialog.getLatestDialog());
        click(info, R.id.person_info_labour_cost);
        input("200");
        waitFor(() -> right(info, R.id.person_info_labour_cost).equals("200"));
        // The server also refuses a second work-years change, answering with its set-only-once
        // message.
        assertTrue(post("/api/Member/update", "token=" + com.dorrerel.base.common.UserUtils.getToken() + "&work_year=8").contains("工作年限只能设置一次"));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        member("22");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        waitFor(() -> right(info, R.id.person_info_nick_name).equals("未填写"));
        click(info, R.id.person_info_head_img_layout);
        // Tapping the avatar row must start an activity from the com.luck.picture.lib package.
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // the person picks a photo and crops it square
        pickPhotos(1);
        // Polls the member view API until the avatar path contains /uploads/head/. The checked
        // exception from post is rethrown as an AssertionError because the lambda can't throw it.
        waitFor(() -> {
            try {
                return post("/api/Member/view", "token=" + com.dorrerel.base.common.UserUtils.getToken()).contains("/uploads/head/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
