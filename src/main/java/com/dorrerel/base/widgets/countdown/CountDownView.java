/*
 * Frame layout that takes an end time as a string, parses it to a long kept in mEndTime, and
 * passes that value to DateUtil.getABSCountTime. It adds no child views or drawing of its own, and
 * the nested handler only forwards each message to the base Handler.
 */
package com.dorrerel.base.widgets.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;

public class CountDownView extends FrameLayout {

    private CountDownHandler mHandler;

    private long mEndTime;

    public CountDownView(Context context) {
        super(context);

    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void startCountDown(String endTime) {
        // mEndTime is assigned before start() runs, because start reads it rather than taking a
        // parameter.
        mEndTime = StringUtil.getLongThrowErr(endTime);
        start();
    }

    private void start() {
        DateUtil.getABSCountTime(mEndTime);
    }

    private static class CountDownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
