/*
 * Supplies the region list from a database cache row and falls back to the network when that row
 * is empty. On a network success the result is written back to the cache in the background. The
 * caller's listener and activity are held weakly. They are notified at most once, and then both
 * references are cleared. Either set the listener before calling the no-argument getCityData, or
 * pass both to the two-argument form, because a cache hit notifies at once.
 */
package com.dorrerel.fitment.common.cache;

import android.util.Log;

import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.thread.ThreadPoolUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.db.CacheDB;
import com.dorrerel.fitment.db.table.CacheTable;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

public class CityCache {

    static private CityCache mInstance;
    private final String cityCacheKey = "CITY_CACHE_KEY";

    public CityCache() {

    }

    /**
     * Lazy singleton that checks for the instance before and inside the class lock.
     */
    public static CityCache getInstance() {
        if (mInstance == null) {
            synchronized (CityCache.class) {
                if (mInstance == null) {
                    mInstance = new CityCache();
                }
            }
        }
        return mInstance;
    }

    public CityCache getCityData() {
        // The cache row is read and parsed on the calling thread; a null or empty result sends the
        // request to the network.
        List<LocationInfo> locationInfoList = JsonUtil.getList(CacheDB.getInstance().mCacheDao().getValueByKey(cityCacheKey), LocationInfo.class);
        if (StringUtil.isListEmpty(locationInfoList)) {
            getNetWorkData();
        } else {
            listener(locationInfoList);
        }
        // Returns this for chaining, but on a cache hit the listener has already been called by
        // this point.
        return this;
    }

    /**
     * A null list, sent on error, skips onSuccess but still clears both references, so a later
     * request needs a new listener.
     */
    private void listener(List<LocationInfo> locationInfoList) {
        if (onSuccessListener != null) {
            if (locationInfoList != null && onSuccessListener.get() != null) {
                onSuccessListener.get().onSuccess(locationInfoList);
            }
            onSuccessListener.clear();
        }
        if (baseActivity != null) {
            baseActivity.clear();
        }
    }

    public void getCityData(OnSuccessListener listener, SuperActivity baseActivity) {
        // Weak references keep a cached request from holding the activity or listener alive after
        // they are gone.
        this.baseActivity = new WeakReference<>(baseActivity);
        this.onSuccessListener = new WeakReference<>(listener);
        List<LocationInfo> locationInfoList = JsonUtil.getList(CacheDB.getInstance().mCacheDao().getValueByKey(cityCacheKey), LocationInfo.class);
        if (StringUtil.isListEmpty(locationInfoList)) {
            getNetWorkData();
        } else {
            listener(locationInfoList);
        }
    }

    private void getNetWorkData() {
        Api.getInstance().mApiService.requestLocationList().compose(RxResult.handleResult()).subscribe(new RxObserver<List<LocationInfo>>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The loading dialog is shown only if the activity is still reachable.
                SuperActivity activity = baseActivity != null ? baseActivity.get() : null;
                if (activity != null) {
                    activity.showLoadingDialog();
                }
            }

            @Override
            protected void _onNext(List<LocationInfo> list) {
                SuperActivity activity = baseActivity != null ? baseActivity.get() : null;
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
                // The cache write runs on a pool thread, so the listener below is called without
                // waiting for the row to be saved.
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        CacheTable cacheTable = new CacheTable();
                        cacheTable.setCache_key(cityCacheKey);
                        cacheTable.setCache_value(JsonUtil.toString(list));
                        CacheDB.getInstance().mCacheDao().insertItem(cacheTable);
                    }
                });
                // notifies the listener once, then releases the references
                listener(list);
            }

            @Override
            protected void _onError(String e) {
                SuperActivity activity = baseActivity != null ? baseActivity.get() : null;
                if (activity != null) {
                    activity.dismissLoadingDialog();
                    // The error is logged only when the activity is still reachable.
                    Log.e("CityCache:", e);
                }
                listener(null);
            }
        });
    }

    public interface OnSuccessListener {
        void onSuccess(List<LocationInfo> list);
    }

    private WeakReference<OnSuccessListener> onSuccessListener;
    private WeakReference<SuperActivity> baseActivity;

    /**
     * Replaces any earlier listener and returns this so that getCityData can be chained after it.
     */
    public CityCache setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = new WeakReference<>(onSuccessListener);
        return this;
    }
}
