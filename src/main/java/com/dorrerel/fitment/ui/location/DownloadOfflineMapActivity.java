/*
 * Reuses the map library's OfflineMapActivity unchanged as the offline map download screen.
 */
package com.dorrerel.fitment.ui.location;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public class DownloadOfflineMapActivity extends OfflineMapActivity {

}
