/*
 * Runs the launch-to-main path once per entry of ROLES, in order, inside one test method, so one
 * app and one server serve every round. Each round logs out, starts the launcher activity, lets
 * the splash delay pass, accepts the agreement dialog if it is up, logs in a fresh phone and taps
 * the role row whose index matches the round. show runs four times per round and numbers its
 * output across rounds through the screen field.
 */
package com.dorrerel.fitment;

import static com.dorrerel.fitment.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.app.MyApp;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (README: `mvn test -Dtest=AppStart -Dtest.redirect=false`): the backend
 * stand-in, MyApp from the manifest and the launcher activity from its MAIN/LAUNCHER intent. The splash runs, then
 * for each role in turn a new phone number logs in with the code the stand-in sent and picks the role. Each screen
 * is printed with its text views and saved as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * The index is also the row passed to tapRole, and index 2 gets the extra dialog below.
     */
    private static final String[] ROLES = {"业主", "设计师", "工人", "供应商"};
    /**
     * Never reset between rounds: four screens per round give files 01 to 16.
     */
    private int screen;

    @BeforeClass
    public static void startBackend() {
        System.out.println("backend stand-in: " + server().url());
    }

    @Test
    public void run() throws Exception {
        for (int role = 0; role < ROLES.length; role++) {
            // Clears the saved login so the splash routes to the login screen again, as StartTest
            // expects when there is no token.
            UserUtils.loginOut();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity welcome = show(Robolectric.buildActivity(launcherType(launcher), launcher).setup().get());
            // The main looper's clock is paused under Robolectric, so three seconds are advanced
            // by hand for the splash's delayed start to fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            LoginActivity login = (LoginActivity) show(TestApp.start(shadowOf(welcome).getNextStartedActivity(), LoginActivity.class));
            Dialog agreement = ShadowDialog.getLatestDialog();
            // getLatestDialog can return an earlier, dismissed dialog in later rounds, hence the
            // isShowing and button-text checks before clicking.
            if (agreement != null && agreement.isShowing() && findText(agreement.getWindow().getDecorView(), "同意") != null) {
                System.out.println("  agreement dialog: 同意");
                clickText(agreement.getWindow().getDecorView(), "同意");
            }
            String phone = newPhone();
            MainActivity main = login(login, phone);
            System.out.println("  logged in " + phone + " with SMS code from the stand-in");
            show(main);
            tapRole(main, role);
            if (role == 2) {
                // The third role row opens a dialog, closed here by its 确定 button before waiting
                // for the main screen.
                clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            }
            // Polls, up to waitFor's 10 seconds, until MainActivity holds a bottomNavigationView.
            waitFor(() -> main.findViewById(R.id.bottomNavigationView) != null);
            System.out.println("  role " + ROLES[role] + " chosen");
            show(main);
        }
    }

    private static Class<? extends Activity> launcherType(Intent intent) throws Exception {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private Activity show(Activity activity) throws Exception {
        // Runs 300 ms of queued work first so the capture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Pre-increment makes the first file 01, and %02d keeps names sorted up to 99.
        File png = new File(dir, String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName()));
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
        printTexts(root, "  ");
        // The qualifiers give 360×640 dp at xhdpi, 2 px per dp, so a decor view filling the window
        // is 720×1280 px; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints a view that has text or any hint, so an empty field with a hint shows as empty
        // quotes followed by the hint.
        if (view instanceof TextView && ((TextView) view).length() + (((TextView) view).getHint() == null ? 0 : 1) > 0) {
            TextView text = (TextView) view;
            String id = "";
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view without an id, or with a generated one
            }
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": \"" + text.getText()
                    + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so the output is a flat list.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
