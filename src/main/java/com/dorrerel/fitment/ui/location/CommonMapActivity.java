/*
 * Shows an AMap MapView and forwards each activity lifecycle step to it: create, resume, pause,
 * save state and destroy. Apart from the layout it supplies nothing: there is no presenter, and
 * initView and requestData do nothing.
 */
package com.dorrerel.fitment.ui.location;

import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.fitment.R;

/**
 * 地图页面。MapView must receive the activity's lifecycle calls.
 */
public class CommonMapActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used only after super.onCreate, which must already have bound it. The saved
        // bundle lets the map restore its state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_common_map;
    }

    @Override
    public void initView() {
    }

    @Override
    public void requestData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity's views still exist.
        mapView.onDestroy();
        super.onDestroy();
    }
}
