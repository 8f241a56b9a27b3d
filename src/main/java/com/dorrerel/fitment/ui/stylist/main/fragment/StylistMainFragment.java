/*
 * Hosts the designer's main screen as a navigation fragment with a bottom navigation bar. It
 * supplies the layout, the nav host id and the bar's view id, and it has no presenter or data of
 * its own. MainSelectEvent messages from the event bus switch the selected tab.
 */
package com.dorrerel.fitment.ui.stylist.main.fragment;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.BaseNavFragment;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

/**
 * 功能描述 设计师主页
 * <p>
 */
@BindEventBus
public class StylistMainFragment extends BaseNavFragment {

    @Override
    public int getNavLayoutId() {
        return R.id.nav_fragment_stylist_main;
    }

    @Override
    public int getBottomNavigationViewID() {
        return R.id.bottomNavigationView;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_stylist_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }


    /**
     * Maps tab positions 0 to 4 to home, message, shopping, me and task center; any other position
     * falls through the switch and changes nothing.
     */
    @Override
    public void onNavEvent(MainSelectEvent event) {
        int position = event.getPosition();
        switch (position) {
            case 0:
                selectNavItem(R.id.nav_frag_stylist_home);
                break;
            case 1:
                selectNavItem(R.id.nav_frag_stylist_message);
                break;
            case 2:
                selectNavItem(R.id.nav_frag_stylist_shopping);
                break;
            case 3:
                selectNavItem(R.id.nav_frag_stylist_me);
                break;
            case 4:
                selectNavItem(R.id.nav_frag_stylist_task_center);
                break;
        }
    }
}
