/*
 * Shows a three-column picker for the number of bedrooms, living rooms and bathrooms, each
 * offering four counts plus a final "other" entry. The picker is built from copies of the three
 * fixed arrays. The indices it returns go straight back into the same arrays, so the chosen
 * strings reach the callback.
 */
package com.dorrerel.fitment.weight.selector;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrerel.fitment.R;

import java.util.ArrayList;
import java.util.Collections;

public class HouseTypeSelector {

    private static HouseTypeSelector instance;

    public static HouseTypeSelector getInstance() {
        if (instance == null) {
            synchronized (HouseTypeSelector.class) {
                if (instance == null) {
                    instance = new HouseTypeSelector();
                }
            }
        }
        return instance;
    }

    private HouseTypeSelector() {
    }

    /**
     * The order of each array is the order shown in the picker. The selection callback indexes
     * these arrays directly, so the lists built in show() must copy them in the same order.
     */
    static final String[] rooms = {
            "1室", "2室", "3室", "4室", "其他"
    };
    static final String[] offices = {
            "1厅", "2厅", "3厅", "4厅", "其他"
    };
    static final String[] weis = {
            "1卫", "2卫", "3卫", "4卫", "其他"
    };

    public interface OnSelect {
        void onSelect(Object room, Object office, Object weis);
    }

    public void show(Context context, String title, OnSelect onSelect) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // option2 and options3 are positions in the second and third columns; each index
                // stays below 5 because each column holds five entries.
                onSelect.onSelect(rooms[options1],
                        offices[option2],
                        weis[options3]);
            }
        }).setTitleText(title).setCancelColor(context.getResources().getColor(R.color.colorAccent))
                .setSubmitColor(context.getResources().getColor(R.color.colorAccent)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<String> options2Items = new ArrayList<>();
        ArrayList<String> options3Items = new ArrayList<>();
        Collections.addAll(options1Items, rooms);
        Collections.addAll(options2Items, offices);
        Collections.addAll(options3Items, weis);
        // Uses the unlinked form, so every column always lists all five choices, whatever is
        // picked in the others.
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    class Bean {
        private String title;

    }


}
