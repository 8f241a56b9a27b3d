/*
 * Static helpers that the Me area's tests inherit. member creates a member with a chosen role and
 * starts a fresh main screen. tab switches bottom tabs through MainSelectEvent, and fragment
 * searches nested fragment managers by type. pick sets the columns of the latest picker dialog and
 * confirms it. layout measures and lays out a view at a fixed size, so RecyclerView rows exist
 * without a real window. Helpers that post or click idle the main looper before returning, so
 * callers see the result at once.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the Me area's tests. */
public abstract class Me {

    /** A new member who chose the role (22 owner, 23 designer, 25 plumber...), on the role's main screen. */
    static MainActivity member(String role) throws Exception {
        // The activity from loginNewMember is not kept. After chooseRole, a new MainActivity is
        // started so it builds the role's own screen.
        loginNewMember();
        chooseRole(role);
        return start(MainActivity.class);
    }

    /** Opens a bottom tab (MainSelectEvent position) as the app's top bars do. */
    static void tab(int position) {
        EventBusUtils.post(new MainSelectEvent(position));
        // Idling the main looper runs the tab switch that the event triggers before the caller
        // reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type in a depth-first walk, or null when none
        // exists.
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Each fragment is checked first, then its child fragments, before moving on to the
            // next sibling in the manager's list.
            if (type.isInstance(f)) return type.cast(f);
            T t = find(f.getChildFragmentManager(), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The text on the right of a SettingGroupTextView row. */
    static String right(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.view_setting_group_right_title)).getText().toString();
    }

    /** Sets the columns of the picker dialog on screen (OptionsPickerView) and confirms. */
    static void pick(int... values) {
        // Only the most recently shown dialog is searched.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its text, and the first match is the one clicked.
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> pickers = new ArrayList<>();
        // The pickers are collected in view-tree order, so values[i] goes to the i-th NumberPicker
        // found. More values than pickers would throw an IndexOutOfBoundsException.
        collect(root, pickers);
        for (int i = 0; i < values.length; i++) ((NumberPicker) pickers.get(i)).setValue(values[i]);
        found.get(0).performClick();
        // Lets the confirm callback run before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<View> out) {
        // A NumberPicker is added without searching its children, so pickers nested inside it are
        // never collected.
        if (v instanceof NumberPicker) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void layout(View view) {
        // Measures exactly 1080 by 1920 and lays the view out at that size, so a RecyclerView
        // creates its holders even though nothing draws it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row view at a position, laid out first. */
    static View row(RecyclerView list, int position) {
        layout(list);
        // Throws a NullPointerException if the position does not fit among the rows laid out at
        // that size.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
