/*
 * Reads the distribution channel name declared as the application meta-data UMENG_CHANNEL.
 */
package com.dorrerel.base.utils.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorrerel.base.base.BaseApp;

public final class AppMarketUtils {
    private AppMarketUtils() {
    }

    /**
     * The market channel from the manifest meta-data UMENG_CHANNEL, "" when none is declared.
     */
    public static String getChannelName() {
        Context context = BaseApp.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Uses get rather than getString, so a numeric meta-data value is also returned,
                // converted through toString.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the key is absent, when there is no meta-data at all, or when the package
        // lookup fails.
        return "";
    }
}
