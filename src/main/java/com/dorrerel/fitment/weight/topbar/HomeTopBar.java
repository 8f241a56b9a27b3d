/*
 * Home screen top bar with a title, a location area and a notification button. The constructor
 * inflates view_home_toolbar, styles the status bar and adjusts the top position. It then applies
 * the title and the visibility of the location area from XML attributes.
 */
package com.dorrerel.fitment.weight.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

/**
 * 功能：首页顶部栏。
 */
public class HomeTopBar extends ConstraintLayout {


    public HomeTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root and attaching, inflate returns this view, so topBarView is the bar
        // itself.
        View topBarView = LayoutInflater.from(context).inflate(R.layout.view_home_toolbar, this);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            StatusBarUtil.immersive(activity);
            StatusBarUtil.darkMode(activity, true);
        }
        //修改顶部位置
        StatusBarUtil.setPaddingSmart(context, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeTopBar);
        TextView topText = topBarView.findViewById(R.id.top_title_tv);

        View notifyBtn = topBarView.findViewById(R.id.notifyBtn);

        // A tap on the notification button posts MainSelectEvent.getMessageEvent() through
        // EventBusUtils, and the bus subscribers decide what happens next.
        notifyBtn.setOnClickListener( v -> EventBusUtils.post(MainSelectEvent.getMessageEvent()));
        topText.setText(array.getString(1));
        // Index 0 of the HomeTopBar styleable is a hide-location flag that defaults to false;
        // index 1, read above, is the title.
        boolean hideLocation = array.getBoolean(0, false);
        array.recycle();
        if (hideLocation) topBarView.findViewById(R.id.top_location_root).setVisibility(View.GONE);
        // An empty listener still makes the location area clickable, so taps on it are consumed
        // and do nothing.
        topBarView.findViewById(R.id.top_location_root).setOnClickListener( v -> {});
    }
}
