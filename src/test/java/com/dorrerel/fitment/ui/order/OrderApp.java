package com.dorrerel.fitment.ui.order;

import com.dorrerel.fitment.app.MyApp;

import java.lang.reflect.Field;

/**
 * The app of the order tests: made anew for each test, while Glide lets MyApp set its view tag once
 * per JVM, ARouter inits once (it would keep starting screens from an earlier test's app) and
 * ButterKnife's click debouncer waits for a main-looper message that the end of a test drops.
 */
public class OrderApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            reset(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
            reset(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
            reset(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void reset(Class<?> type, String name, boolean value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, value);
    }
}
