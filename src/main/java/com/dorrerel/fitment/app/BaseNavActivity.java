/*
 * Abstract activity that wires up the Navigation component after the base onCreate. It finds the
 * view with getNavLayoutId, gets its NavController, registers onDestinationChanged as the
 * destination listener, and passes the controller to onNavLayoutCreate. Subclasses override these
 * hooks and may call setGraph.
 */
package com.dorrerel.fitment.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.dorrerel.base.base.BaseActivity;

public abstract class BaseNavActivity extends BaseActivity {

    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNav();
    }

    private void initNav() {
        View navLayoutView = findViewById(getNavLayoutId());
        // Without that view, navController stays null and no listener or hook is run.
        if (navLayoutView == null) {
            return;
        }
        //初始化Nav框架
        navController = Navigation.findNavController(navLayoutView);
        navController.addOnDestinationChangedListener(this::onDestinationChanged);
        onNavLayoutCreate(navController);
    }

    /**
     * Requires that initNav found the nav view; otherwise navController is null and this throws
     * NullPointerException.
     */
    protected void setGraph(int navGraphResId) {
        navController.setGraph(navGraphResId);
    }

    /** 返回Nav容器布局的id */
    public abstract int getNavLayoutId();

    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments){

    }


    protected void onNavLayoutCreate(NavController navController) {

    }
}
