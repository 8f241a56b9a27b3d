/*
 * Abstract activity base that runs AMap location updates for the activity's lifetime. onCreate
 * starts a high-accuracy client when checkLocationPermission returns true; the base version always
 * does, unless a subclass overrides it. Each fix passes through onLocationChanged to the
 * subclass's onLocChanged. onDestroy releases the client. A permission result with request code 10
 * starts location once every permission is granted.
 */
package com.dorrerel.fitment.app;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;

@SuppressLint("Registered")
public abstract class BaseLocationActivity<P extends BasePresenter> extends BaseActivity implements AMapLocationListener {

    private final int LocationPermissionRequest = 10;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public abstract P initPresenter();

    @Override
    protected P getPresenter() {
        // Unchecked cast of the base presenter to the subclass's presenter type P.
        return (P) super.getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkLocationPermission()) {
            requestLocation();
        }
    }


    /**
     * Builds a new client and option each time it is called. The client is set to one fix every 30
     * * 1000 ms, that is 30 seconds, and this activity receives the fixes.
     */
    public void requestLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(30 * 1000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    public boolean checkLocationPermission() {
        return true;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        onLocChanged(aMapLocation);
    }

    protected abstract void onLocChanged(AMapLocation aMapLocation);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocationClient();
    }

    public void destroyLocationClient() {
        if (mLocationClient == null) {
            return;
        }
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
        // Clearing the field makes a second call, or onDestroy after a manual call, return early.
        mLocationClient = null;
    }

    /**
     * super is not called, so results for any request code other than 10 are not handled anywhere
     * in this class.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LocationPermissionRequest) {
            // An empty result array, as when the request is interrupted, counts as a failure. A
            // single denied permission also aborts.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        showToast("权限请求失败");
                        return;
                    }
                }
                requestLocation();
            } else {
                showToast("权限请求失败");
            }
        }
    }
}
