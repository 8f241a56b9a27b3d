/*
 * Shows a date picker limited to today and earlier, and hands the picked date to one static
 * callback. Register the callback with onTimeSelect and clear it with removeOnPickViewSelect. The
 * callback is read only when a date is set, so one registered after showTimePicker still receives
 * the date, and a cleared one receives nothing.
 */
package com.dorrerel.base.utils.picker;

import android.app.DatePickerDialog;
import android.content.Context;

import com.dorrerel.base.utils.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择。选中的日期交给 onTimeSelect 注册的回调，格式 DateUtil.FORMART_DAY
 */
public class PickViewUtils {
    /**
     * Static, so the whole app shares one callback and each new registration replaces the previous
     * one.
     */
    private static OnTimeSelectCallBack mOnTimeSelectCallBack;

    public static void onTimeSelect(OnTimeSelectCallBack callBack) {
        mOnTimeSelectCallBack = callBack;
    }

    public static void removeOnPickViewSelect() {
        mOnTimeSelectCallBack = null;
    }

    /**
     * 选择今天及以前的日期
     */
    public static void showTimePicker(Context context) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // Clearing drops the current time of day, so the resulting Date is midnight of the
            // picked day in local time.
            selected.clear();
            // The month from DatePicker is zero-based, the same as Calendar's, so it is passed
            // through unchanged.
            selected.set(year, month, dayOfMonth);
            Date date = selected.getTime();
            if (mOnTimeSelectCallBack != null) {
                mOnTimeSelectCallBack.onTimeSelect(date, DateUtil.date2Strtime(date, DateUtil.FORMART_DAY));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the present moment, so later days cannot be chosen.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    public interface OnTimeSelectCallBack {
        void onTimeSelect(Date date, String time);
    }
}
