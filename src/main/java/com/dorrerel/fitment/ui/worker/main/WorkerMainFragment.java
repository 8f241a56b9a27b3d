/*
 * Worker home container that supplies its layout, navigation host and bottom navigation view ids
 * to BaseNavFragment. It switches the selected tab when a MainSelectEvent arrives.
 */
package com.dorrerel.fitment.ui.worker.main;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.BaseNavFragment;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;

/**
 * @Describe 工人主页主页
 */
@BindEventBus
public class WorkerMainFragment extends BaseNavFragment {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_worker_main;
    }

    @Override
    public int getNavLayoutId() {
        return R.id.nav_fragment_work_main;
    }

    @Override
    public int getBottomNavigationViewID() {
        return R.id.bottomNavigationView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNavEvent(MainSelectEvent event) {
        // Positions map to tabs in this order: 0 home, 1 message, 2 shopping, 3 me, 4 task center;
        // any other position leaves the selection unchanged. For example, position 2 selects
        // nav_frag_worker_shopping.
        switch (event.getPosition()) {
            case 0:
                selectNavItem(R.id.nav_frag_worker_home);
                break;
            case 1:
                selectNavItem(R.id.nav_frag_worker_message);
                break;
            case 2:
                selectNavItem(R.id.nav_frag_worker_shopping);
                break;
            case 3:
                selectNavItem(R.id.nav_frag_worker_me);
                break;
            case 4: {
                selectNavItem(R.id.nav_frag_worker_task_center);
            }
            break;
        }
    }
}
