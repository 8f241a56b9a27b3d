/*
 * Robolectric tests for the message screen under the main activity's message tab. Each test logs
 * in a member and opens the tab. It finds one tab's list by the child fragment's type field and
 * waits for the rows to arrive. It then taps a row or the mark-all button and checks two things:
 * the unread marker in the list, and the is_read flag the message API returns for that type. Type
 * 1 is the system list and type 2 the personal list, and each is queried separately.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.user.msg.MessageFragment;
import com.dorrerel.fitment.ui.user.msg.fragment.PageMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends Me {

    /**
     * Lays out the view pager first so its child fragments have views, then picks the fragment
     * whose private type field matches, read by reflection. If none matches, the test fails naming
     * the type instead of returning null.
     */
    private static RecyclerView list(MainActivity main, int type) {
        layout(main.findViewById(R.id.msg_mViewPager));
        for (Fragment f : fragment(main, MessageFragment.class).getChildFragmentManager().getFragments())
            if ((int) field(f, "type") == type) return f.getView().findViewById(R.id.mRefreshView);
        throw new AssertionError("no tab " + type);
    }

    /**
     * A row counts as unread while its read marker is VISIBLE; invisible or gone both count as
     * read.
     */
    private static boolean unread(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.msg_item_read_id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void readsSystemMessagesAndMarksOneRead() throws Exception {
        MainActivity main = member("22");
        tab(MainSelectEvent.MESSAGE);
        RecyclerView system = list(main, 1);
        // Waits for exactly two rows so the row lookups below don't run before the data arrives.
        waitFor(() -> system.getAdapter().getItemCount() == 2);
        assertEquals("系统升级通知", ((TextView) row(system, 0).findViewById(R.id.msg_item_title_id)).getText().toString());
        assertTrue(unread(system, 0));
        row(system, 0).performClick();
        waitForToast("消息已读!");
        // Tapping the first message marks only that one read; the second row must stay unread.
        assertFalse(unread(system, 0));
        assertTrue(unread(system, 1));
        // Re-queries the system list to confirm the first message came back from the server with
        // is_read set to 1.
        assertTrue(post("/api/Message/index", "token=" + UserUtils.getToken() + "&type=1&page=1&limit=10").contains("\"id\":\"s1\",\"title\":\"系统升级通知\",\"content\":\"平台将于本周日凌晨2点至4点进行系统升级，期间部分功能暂停使用。\",\"time\":\"2026-12-10 09:00\",\"is_read\":1"));
    }

    @Test
    public void marksAllPersonalMessagesRead() throws Exception {
        MainActivity main = member("22");
        tab(MainSelectEvent.MESSAGE);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.msg_mViewPager)).setCurrentItem(1);
        // The pager is moved to its second page before the type 2 list is looked up.
        RecyclerView personal = list(main, 2);
        waitFor(() -> personal.getAdapter().getItemCount() == 1);
        assertEquals("欢迎加入", ((TextView) row(personal, 0).findViewById(R.id.msg_item_title_id)).getText().toString());
        click(main, R.id.clean_all);
        waitForToast("所有消息读取成功");
        assertFalse(unread(personal, 0));
        String system = post("/api/Message/index", "token=" + UserUtils.getToken() + "&type=1&page=1&limit=10");
        // Mark-all on the personal tab must not touch system messages, so no system entry may come
        // back with is_read 1.
        assertFalse(system.contains("\"is_read\":1"));
        assertTrue(post("/api/Message/index", "token=" + UserUtils.getToken() + "&type=2&page=1&limit=10").contains("\"is_read\":1"));
    }
}
