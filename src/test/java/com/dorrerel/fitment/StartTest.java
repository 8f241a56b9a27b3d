/*
 * Checks that a launch with no saved token passes the splash and ends on LoginActivity, and that
 * the splash finishes itself.
 */
package com.dorrerel.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dorrerel.fitment.app.MyApp;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashEndsOnLoginWithoutToken() {
        // instanceof also accepts subclasses such as TestMyApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorrerel.fitment");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Advances the paused main looper three seconds so the splash's delayed navigation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
