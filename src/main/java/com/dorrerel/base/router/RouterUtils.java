package com.dorrerel.base.router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouterUtils {

    private RouterUtils() {
    }

    /**
     * Must run before inject, start or build, because ARouter has to be initialised with the
     * Application before it can route or inject.
     */
    public static void init(Application application) {
        ARouter.init(application);
    }

    public static void inject(Object object) {
        ARouter.getInstance().inject(object);
    }

    public static void start(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
