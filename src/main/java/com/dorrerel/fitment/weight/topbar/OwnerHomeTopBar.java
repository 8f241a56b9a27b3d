/*
 * Top bar for the owner home screen with a message entry and a search entry. Construction inflates
 * view_owner_home_top_bar and sets up the status bar and top position through initTitleBar. It
 * then wires the two buttons: the message button is announced on the event bus, and the search
 * button opens through IntentManager.
 */
package com.dorrerel.fitment.weight.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.router.IntentManager;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

public class OwnerHomeTopBar extends FrameLayout {
    
    public OwnerHomeTopBar(@NonNull Context context) {
        this(context, null);
    }
    
    public OwnerHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public OwnerHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_owner_home_top_bar, this);
        initTitleBar(context);
    
        findViewById(R.id.home_message).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This posts the same message event as the notification button in HomeTopBar, so
                // one subscriber handles both bars.
                EventBusUtils.post(MainSelectEvent.getMessageEvent());
            }
        });
    
        findViewById(R.id.home_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar itself is passed to IntentManager.toHomeSearch along with the context.
                IntentManager.toHomeSearch(getContext(), OwnerHomeTopBar.this);
            }
        });
    }
    
    private void initTitleBar(Context context) {
        // Dark-icon immersive styling needs an activity window, so other contexts skip it; the
        // padding below is still applied.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            StatusBarUtil.immersive(activity);
            StatusBarUtil.darkMode(activity, true);
        }
        //修改顶部位置
        StatusBarUtil.setPaddingSmart(context, this);
    }
    
}
