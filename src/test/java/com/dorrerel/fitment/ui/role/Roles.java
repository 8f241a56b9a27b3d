package com.dorrerel.fitment.ui.role;

import static com.dorrerel.fitment.TestApp.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Base of the role tests: a member of a role from the app's start, views by text, routed screens. */
abstract class Roles {
    static final String DESIGNER = "23", WORKER = "24", SUPPLIER = "29";

    /** Logs the phone in, chooses the role on the server and starts the main screen of that role. */
    static MainActivity loginAs(String type, String phone) throws Exception {
        server();
        UserUtils.loginOut();
        com.dorrerel.base.utils.system.SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        login(start(LoginActivity.class), phone);
        // A worker registers with a trade (木工), stored under the worker role.
        chooseRole(WORKER.equals(type) ? "27" : type);
        return start(MainActivity.class);
    }

    static MainActivity loginAs(String type) throws Exception {
        return loginAs(type, newPhone());
    }

    /** The views under root whose text is the given one. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) found.add((TextView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        return found;
    }

    static TextView text(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitFor(() -> !texts(root, text).isEmpty());
        return texts(root, text).get(0);
    }

    /** The view itself or its nearest parent with the id (a list row). */
    static View up(View v, int id) {
        return v.getId() == id ? v : up((View) v.getParent(), id);
    }

    static void tap(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** Selects a bottom tab of the role's main screen. */
    static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        waitFor(() -> true);
    }

    /** Confirms the prompt dialog shown last. */
    static void confirm() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
    }
}
