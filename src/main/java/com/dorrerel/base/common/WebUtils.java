package com.dorrerel.base.common;

import android.webkit.WebView;

import com.dorrerel.base.base.BaseApp;

/**
 * Builds a throwaway WebView only to reach clearCache; passing true also deletes the cached files
 * on disk.
 */
public class WebUtils {

    /**
     * 清除 WebView 的缓存（整个应用共用一份），需在主线程调用
     */
    public static void clearCache() {
        new WebView(BaseApp.getAppContext()).clearCache(true);
    }
}
