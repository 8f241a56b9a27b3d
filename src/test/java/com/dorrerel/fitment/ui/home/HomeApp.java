package com.dorrerel.fitment.ui.home;

import com.bumptech.glide.request.target.ViewTarget;
import com.dorrerel.fitment.app.MyApp;

import java.lang.reflect.Field;

/**
 * The app as the home tests start it, once per test in one JVM: Glide takes its tag id only before
 * a first request, and ARouter, set up once, would start its routes from the first test's app.
 */
public class HomeApp extends MyApp {
    @Override
    public void onCreate() {
        set(ViewTarget.class.getName(), "isTagUsedAtLeastOnce", false);
        super.onCreate();
        set("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
    }

    private static void set(String type, String name, Object value) {
        try {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
