/*
 * Tests of the location screens, which run on the map SDK itself rather than a faked one. A place
 * search for banks in a city yields no results and leaves the screen open. CommonMapActivity holds
 * a MapView through its whole lifecycle, and the offline map screen opens without finishing.
 */
package com.dorrerel.fitment.ui.me;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.location.CommonMapActivity;
import com.dorrerel.fitment.ui.location.DownloadOfflineMapActivity;
import com.dorrerel.fitment.ui.location.LocationSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** AMap is the real SDK: without its service (no key, no network) a place search answers nothing. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends Me {

    @Test
    public void placeSearchFindsNothingWithoutTheMapService() {
        // server() is called before the route is built, and its return value is not used.
        server();
        // The city and query word are passed as extras through the router path.
        RouterUtils.build("/common/location_sel").withString("location_city", "深圳").withString("query_word", "银行").navigation();
        LocationSelActivity sel = routed(LocationSelActivity.class);
        // No answer means nothing to poll for, so the test waits a fixed three seconds of
        // wall-clock time before checking that the list is still empty.
        long answered = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(0, ((RecyclerView) sel.findViewById(R.id.mRefreshView)).getAdapter().getItemCount());
        assertFalse(sel.isFinishing());
    }

    @Test
    public void showsTheMapThroughItsLifecycle() {
        // setup() runs the activity through create, start and resume, so the MapView is inflated
        // and resumed before the check.
        ActivityController<CommonMapActivity> map = Robolectric.buildActivity(CommonMapActivity.class).setup();
        assertTrue(map.get().findViewById(R.id.mapView) instanceof MapView);
        // Drives the remaining lifecycle callbacks so the map view is paused, stopped and
        // destroyed without error.
        map.pause().stop().destroy();
    }

    @Test
    public void opensOfflineMaps() {
        assertFalse(start(DownloadOfflineMapActivity.class).isFinishing());
    }
}
