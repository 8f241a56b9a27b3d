package com.dorrerel.fitment.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * MyApp as Robolectric makes it for each test (it picks this class by its name). One JVM creates the app
 * again and again, but Glide takes a view tag id only before its first image request, and ARouter keeps
 * the first app it was given to start activities from: both are pointed at this app.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        super.onCreate();
        set(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        set(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.core.LogisticsCenter", "mContext", this);
    }

    private static void set(ClassLoader loader, String type, String name, Object value) {
        try {
            set(Class.forName(type, true, loader), name, value);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
