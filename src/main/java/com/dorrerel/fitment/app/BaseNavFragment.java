/*
 * Abstract fragment that connects a BottomNavigationView to a NavController. After the view is
 * created, it finds the nav host and the bottom bar and registers itself as the bar's item
 * listener. Each tap navigates through NavigationUI, and tapping home while home is current posts
 * a BackToTopEvent. selectNavItem switches tabs from code, and onResume replays it for the checked
 * item so the bar and the current destination agree.
 */
package com.dorrerel.fitment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.owner.home.event.BackToTopEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNavFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    private NavController navController;
    private BottomNavigationView bottomNavigationView;
    /**
     * Starts at home, so the very first tap on the home item already posts BackToTopEvent.
     */
    private int mOldId = R.id.nav_frag_owner_home;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initNav();
        return view;
    }

    private void initNav() {
        View navLayoutView = findViewById(getNavLayoutId());
        if (navLayoutView == null) {
            return;
        }
        View bnv = findViewById(getBottomNavigationViewID());
        // If either view is missing, both fields stay null. onResume then throws
        // NullPointerException on bottomNavigationView.
        if (bnv == null) {
            return;
        }
        //初始化Nav框架
        navController = Navigation.findNavController(navLayoutView);
        //监听Nav浮动按键改变
        bottomNavigationView = (BottomNavigationView) bnv;
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // A null tint list makes the bar draw each icon in its own colours rather than a tint.
        bottomNavigationView.setItemIconTintList(null);
    }

    /**
     * 底部浮动按键被点击
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        //如果主页重复点击，回到顶部
        if (item.getItemId() == R.id.nav_frag_owner_home && mOldId == R.id.nav_frag_owner_home) {
            EventBusUtils.post(new BackToTopEvent());
        }
        mOldId = item.getItemId();
        // NavigationUI navigates to the destination whose id equals the menu item id, so the menu
        // ids must match destinations in the graph.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }


    /**
     * Checks the item and navigates to selectId. It does nothing if the menu has no such item or
     * the destination is already current. Any exception, such as an unknown destination, is only
     * logged.
     */
    protected void selectNavItem(int selectId) {
        try {
            Menu menu = bottomNavigationView.getMenu();
            MenuItem item = menu.findItem(selectId);
            if (item == null) {
                return;
            }
            NavDestination curNavDestination = navController.getCurrentDestination();
            if (curNavDestination != null) { // 如果不是当前页面再跳转
                int curformId = curNavDestination.getId();
                if (curformId == selectId) {
                    return;
                }
            }
            item.setChecked(true);
            navController.navigate(selectId);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Menu menu = bottomNavigationView.getMenu();
        // Usually a no-op, because selectNavItem returns when the checked item is already the
        // current destination. It navigates only when the two have drifted apart.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                selectNavItem(item.getItemId());
            }
        }
    }

    public abstract int getNavLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(MainSelectEvent event) {

    }

    public abstract int getBottomNavigationViewID();

}
