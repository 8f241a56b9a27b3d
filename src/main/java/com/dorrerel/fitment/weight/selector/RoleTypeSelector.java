/*
 * Shows a single-column picker over a list of RoleTypeBean supplied by the caller, and passes the
 * chosen bean to the callback.
 */
package com.dorrerel.fitment.weight.selector;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

import java.util.List;

public class RoleTypeSelector {

    private static RoleTypeSelector instance;

    public static RoleTypeSelector getInstance() {
        if (instance == null) {
            synchronized (RoleTypeSelector.class) {
                if (instance == null) {
                    instance = new RoleTypeSelector();
                }
            }
        }
        return instance;
    }

    private RoleTypeSelector() {
    }


    public interface OnSelect {
        void onSelect(Object object);
    }

    /**
     * The same items list feeds both the picker and the lookup in the callback, so index options1
     * points to the bean shown at that position. The list should not change while the picker is
     * open.
     */
    public void show(Context context, List<RoleTypeBean> items, String title, OnSelect onSelect) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                onSelect.onSelect(items.get(options1));
            }
        }).setTitleText(title).setCancelColor(context.getResources().getColor(R.color.colorAccent))
                .setSubmitColor(context.getResources().getColor(R.color.colorAccent)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }
}
