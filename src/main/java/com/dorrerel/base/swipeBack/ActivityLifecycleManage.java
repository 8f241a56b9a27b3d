/*
 * Tracks live activities through Application lifecycle callbacks. Each creation appends the
 * activity and each destruction removes that instance, so the list holds only activities seen
 * after this instance is registered. Only the created and destroyed callbacks do anything. The
 * list is not synchronized, and it relies on the callbacks arriving on the main thread.
 */
package com.dorrerel.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the live activities in creation order; the last one is the latest.
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleManage INSTANCE = new ActivityLifecycleManage();
    private final LinkedList<Activity> mActivities = new LinkedList<>();

    private ActivityLifecycleManage() {
    }

    public static ActivityLifecycleManage getInstance() {
        return INSTANCE;
    }

    /**
     * 最近打开且未销毁的 Activity，没有时为 null
     */
    public Activity getLatestActivity() {
        // Example: A opens B, then B is destroyed. The list goes from [A, B] to [A], so A is
        // returned.
        return mActivities.isEmpty() ? null : mActivities.getLast();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
