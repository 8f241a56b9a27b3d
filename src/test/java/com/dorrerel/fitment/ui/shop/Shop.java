package com.dorrerel.fitment.ui.shop;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the shop tests: an owner's main screen, views by text, the next started screen. */
final class Shop {
    private Shop() {
    }

    /** A new member who chose the owner role, on the main screen. */
    static MainActivity owner() throws Exception {
        return member("22");
    }

    /** A new member who chose the role (mtype_id), on the main screen. */
    static MainActivity member(String role) throws Exception {
        loginNewMember().finish();
        chooseRole(role);
        return start(MainActivity.class);
    }

    static void api(String path, String form) throws Exception {
        String answer = post(path, "token=" + UserUtils.getToken() + "&" + form);
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) found.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
    }

    static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            found.addAll(texts(root, text));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view or, when it has no listener, the nearest parent that has one. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started through the application (ARouter starts them there). */
    static Intent nextStarted() {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    static <T extends Activity> T open(Class<T> type) {
        Intent i = nextStarted();
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().equals(type.getName()));
        return start(i, type);
    }

    static MainActivity shoppingTab() {
        return shoppingTab(R.id.nav_frag_owner_shopping);
    }

    static MainActivity shoppingTab(int item) {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.bottomNavigationView) != null);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigationView))
                .setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
