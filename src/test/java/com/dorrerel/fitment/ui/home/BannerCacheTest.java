package com.dorrerel.fitment.ui.home;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;

import com.dorrerel.fitment.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Map;

/** The owner's home without a network (the test stops the stand-in, so it has a JVM of its own). */
@RunWith(RobolectricTestRunner.class)
public class BannerCacheTest {

    @Test
    public void aLaterStartWithoutANetworkShowsTheBannerFromTheLocalCache() throws Exception {
        MainActivity online = HomeTest.ownerHome();
        HomeTest.banner(online);
        online.finish();
        // On the next start the network goes once the categories have arrived: the stand-in stops when the banner is asked for.
        @SuppressWarnings("unchecked") Map<String, Object> routes = (Map<String, Object>) field(server(), "routes");
        Class<?> route = Class.forName("backend.BackendServer$Route");
        routes.put("/api/banner/show_banner_list", Proxy.newProxyInstance(route.getClassLoader(), new Class<?>[]{route}, (proxy, method, args) -> {
            server().stop();
            return null;
        }));
        assertEquals(2, HomeTest.banner(start(MainActivity.class)).getAdapter().getCount());
    }
}
