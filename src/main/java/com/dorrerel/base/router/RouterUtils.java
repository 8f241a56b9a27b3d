/*
 * Registers ARouter's generated route groups by hand, then initialises the router, and wraps
 * injection, postcard building and navigation in static calls. init has to run first, because
 * inject, start and build all go through ARouter.getInstance().
 */
package com.dorrerel.base.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.util.HashMap;
import java.util.Map;

public class RouterUtils {

    private RouterUtils() {
    }

    public static void init(Application application) {
        // Groups are added before ARouter.init so they are already present when the router starts.
        registerRoutes();
        ARouter.init(application);
    }

    /** ARouter finds its route tables by scanning dex files, which this build has none of: register them here. */
    private static void registerRoutes() {
        // If both roots declare the same group name, the app root's class wins, since it loads
        // second and put replaces the entry.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
        } catch (Exception e) {
            // Groups registered before the failure stay added, and the unchecked rethrow makes
            // init fail.
            throw new IllegalStateException(e);
        }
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
