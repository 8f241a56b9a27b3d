/*
 * Hosts the app's main navigation and chooses its graph from the user's stored role. A user with
 * no role chosen gets the registration graph; otherwise it is the designer, worker or supplier
 * graph, or the owner graph by default. A UserTypeNavEvent on the event bus swaps the graph later,
 * on the main thread. A welcome popup shows once after registration, when navigation reaches a
 * screen other than role selection. Back must be pressed twice within two seconds to leave.
 */
package com.dorrerel.fitment.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.common.WebUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.AppUpdateUtils;
import com.dorrerel.fitment.app.BaseNavActivity;
import com.dorrerel.fitment.common.cache.CityCache;
import com.dorrerel.fitment.ui.user.dialogs.WelcomeDialog;
import com.dorrerel.fitment.ui.user.event.UserTypeNavEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MainActivity extends BaseNavActivity {

    private long firstTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getNavLayoutId() {
        return R.id.fragment_host_nav;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        disableSwipeBack();
        if (mContext instanceof AppCompatActivity) {
            StatusBarUtil.immersive((AppCompatActivity) mContext);
            StatusBarUtil.darkMode((AppCompatActivity) mContext, true);
        }
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // The welcome popup waits until the user has moved past role selection.
        if (navDestination.getId() == R.id.roleSelFragment) return;
        if (UserUtils.getUserReg()) {
            new WelcomeDialog(MainActivity.this).showPopupWindow();
            // Clearing the flag right after showing limits the popup to one appearance per
            // registration.
            UserUtils.setUserReg(false);
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // firstTime starts at 0, so the first press always shows the toast. A second press 1500 ms
        // later gives 1500 <= 2000 and finishes.
        if (secondTime - firstTime > 2000) {
            showToast("再按一次退出程序");
            firstTime = secondTime;
        } else {
            super.finish();
        }
    }

    @Override
    public void requestData() {
        AppUpdateUtils.CheckUpdate(null);
        WebUtils.clearCache();
        CityCache.getInstance().getCityData();
    }

    @Override
    protected void onNavLayoutCreate(NavController navController) {

        // Checks run in this order, so a user matching more than one role check gets the first
        // matching graph.
        if (!UserUtils.isSelRoleType()) {
            setGraph(R.navigation.nav_reg);
        } else if (UserUtils.isDesigner()) {
            setGraph(R.navigation.nav_stylist);
        } else if (UserUtils.isWorker()) {
            setGraph(R.navigation.nav_worker);
        } else if (UserUtils.isSupplier()) {
            setGraph(R.navigation.nav_supplier);
        } else {
            setGraph(R.navigation.nav_owner);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(UserTypeNavEvent event) {
        setGraph(event.getNavId());
    }
}
