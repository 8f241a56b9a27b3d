/*
 * Hosts the owner's bottom navigation and adds two behaviours to the base navigation fragment. The
 * release tab opens a separate activity instead of a page. MainSelectEvent positions 0 to 3 switch
 * to the home, message, shopping and me tabs.
 */
package com.dorrerel.fitment.ui.owner.main;

import android.view.MenuItem;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.BaseNavFragment;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.owner.release.OwnerReleaseActivity;
import com.dorrerel.fitment.utils.user.CertificationUtil;

@BindEventBus
public class OwnerMainFragment extends BaseNavFragment {

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the fragment only manages navigation.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_owner_main;
    }

    @Override
    public int getNavLayoutId() {
        return R.id.nav_fragment_owner_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    public boolean onNavigationItemSelected(MenuItem item) {
        // The release item never becomes the selected tab, because returning false leaves the
        // selection unchanged. The release activity opens only when gotoAuthentication returns
        // true.
        if(item.getItemId() == R.id.fragmentReleasePage){
            if (CertificationUtil.gotoAuthentication((BaseActivity) getActivity()))
                gotoActivity(OwnerReleaseActivity.class);
            return false;
        }
        return super.onNavigationItemSelected(item);
    }

    @Override
    public void onNavEvent(MainSelectEvent event) {
        // Positions outside 0 to 3 match no case and leave the current selection as it is.
        switch (event.getPosition()) {
            case 0:
                selectNavItem(R.id.nav_frag_owner_home);
                break;
            case 1:
                selectNavItem(R.id.nav_frag_owner_message);
                break;
            case 2:
                selectNavItem(R.id.nav_frag_owner_shopping);
                break;
            case 3:
                selectNavItem(R.id.nav_frag_owner_me);
                break;
        }
    }

    @Override
    public int getBottomNavigationViewID() {
        return R.id.bottomNavigationView;
    }
}
