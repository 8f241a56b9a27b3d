/*
 * Supplier home screen that hosts bottom-tab navigation. The layout, the bottom navigation view ID
 * and the navigation host ID are handed to BaseNavFragment. This screen has no presenter, loads no
 * data and sets up nothing in initView. It is marked @BindEventBus and switches tabs when a
 * MainSelectEvent arrives.
 */
package com.dorrerel.fitment.ui.supplier.main;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.BaseNavFragment;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

@BindEventBus
public class SupplierMainFragment extends BaseNavFragment {

    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView bottomNavigationView;

    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: all of this screen's behaviour comes from BaseNavFragment and onNavEvent.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_supplier_main;
    }

    @Override
    public int getBottomNavigationViewID() {
        return R.id.bottomNavigationView;
    }

    @Override
    public int getNavLayoutId() {
        return R.id.nav_fragment_supplier_main;
    }

    @Override
    public void onNavEvent(MainSelectEvent event) {
        // The position is cast to int before the switch. 0 selects home, 1 selects message and 3
        // selects me. Position 2, and any other value, leaves the current tab unchanged.
        switch ((int) event.getPosition()){
            case 0:
                selectNavItem(R.id.nav_frag_supplier_home);
                break;
            case 1:
                selectNavItem(R.id.nav_frag_supplier_message);
                break;
            case 3:
                selectNavItem(R.id.nav_frag_supplier_me);
                break;
        }
    }
}
