package com.dorrerel.fitment.app;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * MyApp as Robolectric makes it for each test (it picks this class by its name): one JVM creates the app
 * again and again, but Glide takes a view tag id only before its first image request.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
