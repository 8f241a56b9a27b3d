/*
 * Robolectric tests for app updates and for the region cache. The two update tests publish a newer
 * version through the admin endpoint and reset it to 108 in finally, so a failed assertion does
 * not leave an update in place for other tests. The forced test follows the download through to an
 * install intent and the completion notification. The prompt test launches the main activity
 * repeatedly and counts update dialogs. The last test checks that the region list is written to
 * the local cache database and read back from it.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.cache.CityCache;
import com.dorrerel.fitment.db.CacheDB;
import com.dorrerel.fitment.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends Me {

    /**
     * Polls the application's started activities until one carries the APK MIME type. Each poll
     * takes an intent off the queue, so unrelated launches are dropped while waiting. The
     * one-element array lets the lambda hand the matching intent out.
     */
    private static Intent nextInstall() {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(i[0].getType()));
        return i[0];
    }

    @Test
    public void forcedUpdateDownloadsAndItsNotificationInstalls() throws Exception {
        post("/admin/app_version", "version_code=109&version_name=1.0.9&update_tips=修复已知问题&forced=1");
        try {
            loginNewMember();
            Dialog[] popup = new Dialog[1];
            // Finds the showing dialog that has the version name view and keeps it in the array
            // for use after the lambda.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.update_version_name) != null)
                    .findFirst().map(d -> popup[0] = d).isPresent());
            assertEquals("1.0.9", ((TextView) popup[0].findViewById(R.id.update_version_name)).getText().toString());
            // A forced update hides the cancel button, leaving confirm as the only action.
            assertEquals(View.GONE, popup[0].findViewById(R.id.dlg_prompt_cancel).getVisibility());
            popup[0].findViewById(R.id.dlg_prompt_confirm).performClick();
            Intent install = nextInstall();
            // After the download, the confirm button reads 安装 instead of its first label.
            assertEquals("安装", ((TextView) popup[0].findViewById(R.id.dlg_prompt_confirm)).getText().toString());
            assertTrue(install.getDataString().endsWith("/fitment.apk"));
            // The downloaded file in the external cache dir must be exactly 27 * 4096 = 110592
            // bytes, so a short download fails here.
            assertEquals(27 * 4096, new java.io.File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "fitment.apk").length());
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification done = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("下载完成，点击安装", shadowOf(done).getContentText().toString());
            // Sending the notification's content intent must start an install for the same data
            // again, and the forced dialog must still be showing.
            done.contentIntent.send();
            assertEquals(install.getData(), nextInstall().getData());
            assertTrue(popup[0].isShowing());
        } finally {
            post("/admin/app_version", "version_code=108&version_name=1.0.8");
        }
    }

    @Test
    public void automaticChecksPromptThreeTimesAVersionThenToast() throws Exception {
        post("/admin/app_version", "version_code=110&version_name=1.1.0&update_tips=新功能");
        try {
            server();
            // Each launch must add exactly one more update dialog, up to three. n copies the loop
            // counter because the lambda needs an effectively final value.
            for (int shown = 1; shown <= 3; shown++) {
                start(MainActivity.class);
                int n = shown;
                waitFor(() -> updatePopups().length == n);
            }
            // The third prompt offers 忽略, and pressing it dismisses that dialog.
            assertEquals("忽略", ((TextView) updatePopups()[2].findViewById(R.id.dlg_prompt_cancel)).getText().toString());
            updatePopups()[2].findViewById(R.id.dlg_prompt_cancel).performClick();
            assertFalse(updatePopups()[2].isShowing());
            // A fourth launch shows a toast instead of a dialog, so the dialog count stays at
            // three.
            start(MainActivity.class);
            waitForToast("发现新版本，您可以到设置界面进行更新");
            assertEquals(3, updatePopups().length);
        } finally {
            post("/admin/app_version", "version_code=108&version_name=1.0.8");
        }
    }

    /**
     * Collects every dialog ever shown that has the version name view, showing or not, so
     * dismissed prompts still count.
     */
    private static Dialog[] updatePopups() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.update_version_name) != null).toArray(Dialog[]::new);
    }

    @Test
    public void regionListComesFromTheLocalDatabaseOnTheSecondRun() {
        server();
        start(MainActivity.class);
        // Waits until the first launch has written the city cache entry to the local database.
        waitFor(() -> CacheDB.getInstance().mCacheDao().getValueByKey("CITY_CACHE_KEY") != null);
        assertTrue(CacheDB.getInstance().mCacheDao().getValueByKey("CITY_CACHE_KEY").contains("南山区"));
        int[] regions = {0};
        // getCityData reports through a callback and the array captures the size. The assertion
        // right after the call only passes if the callback has already run, meaning the list came
        // from the stored copy; it must hold 3 entries.
        CityCache.getInstance().getCityData(list -> regions[0] = list.size(), null);
        assertEquals(3, regions[0]);
    }
}
