/*
 * Shows a single-column bottom picker over a list of arbitrary objects and passes the chosen
 * object back through a callback. The array overload copies its elements into a list and delegates
 * to the list overload. That overload builds the picker with the title, accent-coloured buttons,
 * black divider and text, and a 20sp font.
 */
package com.dorrerel.fitment.weight;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrerel.fitment.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelUtil {

    public interface OnSelect {
        void onSelect(Object s);
    }

    public static void show(Context context, Object[] objects, String title, OnSelect onSelect) {
        List<Object> options = new ArrayList<>();
        Collections.addAll(options, objects);
        show(context, options, title, onSelect);
    }

    public static void show(Context context, List<Object> items, String title, OnSelect onSelect) {
        OptionsPickerView picker = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the first column index is used, and it maps directly back to the
                        // element at the same position in items.
                        onSelect.onSelect(items.get(options1));
                    }
                })
                .setTitleText(title)
                .setCancelColor(context.getResources().getColor(R.color.colorAccent))
                .setSubmitColor(context.getResources().getColor(R.color.colorAccent))
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .build();
        // The same list backs both the displayed rows and the lookup in the select callback, so
        // their positions always match.
        picker.setPicker(items);
        picker.show();
    }
}
