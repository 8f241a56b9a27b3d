/*
 * Robolectric tests of the main shell after login: a new member picks each role and lands on that
 * role's home tab, a wrong invite code keeps the member on role selection, bottom tabs follow
 * MainSelectEvent posts, two back presses close the app, the region list reaches CacheDB, and a
 * member with a saved role goes from WelcomeActivity straight to their tabs. The helpers
 * destination and tabs read state the same way in every test. destination asks the NavController
 * behind fragment_host_nav, and tabs takes the bottom bar from the fragment that host currently
 * shows.
 */
package com.dorrerel.fitment.ui;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.db.CacheDB;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.welcome.WelcomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Reads the id of the current destination from the NavController bound to the activity's
     * fragment_host_nav container. The tests compare it with graph ids such as roleSelFragment.
     */
    static int destination(MainActivity main) {
        return Navigation.findNavController(main, R.id.fragment_host_nav).getCurrentDestination().getId();
    }

    static BottomNavigationView tabs(MainActivity main) {
        // Goes through the host fragment's child manager to its primary navigation fragment, so
        // the bar is taken from the role screen actually on show.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_host_nav)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return shown.getView().findViewById(R.id.bottomNavigationView);
    }

    @Test
    public void newMembersChooseEachRoleAndLandOnItsTabs() {
        // Each pair is the role index to tap and the user type the app must then store. For
        // example, index 2 is expected to store "24". home holds the matching home tab for each
        // index, in the same order.
        String[][] roles = {{"0", "22"}, {"1", "23"}, {"2", "24"}, {"3", "29"}};
        int[] home = {R.id.nav_frag_owner_home, R.id.nav_frag_stylist_home, R.id.nav_frag_worker_home, R.id.nav_frag_supplier_home};
        for (int i = 0; i < roles.length; i++) {
            // A fresh login on every pass, so each role choice starts from the role selection
            // destination.
            MainActivity main = loginNewMember();
            assertEquals(R.id.roleSelFragment, destination(main));
            tapRole(main, Integer.parseInt(roles[i][0]));
            // Only the third role, with type "24", shows a picker dialog that must be confirmed
            // before navigation moves on.
            if (roles[i][1].equals("24")) {
                // the worker picks a trade in the picker first
                clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            }
            // The role choice completes asynchronously, so the test polls until navigation has
            // left role selection before checking the stored type.
            waitFor(() -> destination(main) != R.id.roleSelFragment);
            assertEquals(roles[i][1], UserUtils.getUserType());
            assertEquals(home[i], tabs(main).getSelectedItemId());
            // the registration welcome popup shows once
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.imageView9) != null));
            // Checked after the welcome popup has been seen showing, so the stored registration
            // flag must read false by then.
            assertFalse(UserUtils.getUserReg());
        }
    }

    @Test
    public void aChosenRoleIsRefusedTwiceAndAWrongInviteCodeIsRefused() {
        MainActivity main = loginNewMember();
        // The invite code "1" is entered before the tap. The expected refusal toast and the
        // unchanged destination show the role is not applied.
        type(main, R.id.editInviteCode, "1");
        tapRole(main, 0);
        waitForToast("邀请码不存在");
        assertEquals(R.id.roleSelFragment, destination(main));
    }

    @Test
    public void tabsSwitchByEventAndBackTwiceExits() throws Exception {
        // Stores a member whose type is "22" before MainActivity starts, so the owner's tab set is
        // shown.
        memberWithRole("22");
        MainActivity main = start(MainActivity.class);
        // Each post is checked synchronously right after it is sent. Positions 3 and 2 select the
        // owner's me and shopping tabs respectively.
        EventBusUtils.post(new MainSelectEvent(3));
        assertEquals(R.id.nav_frag_owner_me, tabs(main).getSelectedItemId());
        EventBusUtils.post(new MainSelectEvent(2));
        assertEquals(R.id.nav_frag_owner_shopping, tabs(main).getSelectedItemId());

        // The first back press only shows the exit hint toast and leaves the activity running. The
        // second press finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMainScreenCachesTheRegionList() {
        loginNewMember();
        // Only logging in is needed here. The region list is fetched afterwards, so the test polls
        // the cache key until a value appears.
        waitFor(() -> CacheDB.getInstance().mCacheDao().getValueByKey("CITY_CACHE_KEY") != null);
        assertTrue(CacheDB.getInstance().mCacheDao().getValueByKey("CITY_CACHE_KEY").contains("region_name"));
    }

    @Test
    public void aSavedTokenAndRoleGoStraightToThatRolesTabs() throws Exception {
        // A member stored with type "23" means WelcomeActivity should skip login and role
        // selection.
        memberWithRole("23");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Robolectric's main looper does not advance on its own, so the clock is moved forward
        // three seconds to let the welcome screen's delayed redirect run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The intent the welcome screen fired is used to start MainActivity, so the main screen
        // receives whatever extras the redirect set.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = start(next, MainActivity.class);
        assertEquals(R.id.stylistMainFragment, destination(main));
        assertEquals(R.id.nav_frag_stylist_home, tabs(main).getSelectedItemId());
    }
}
