package com.dorrerel.base.utils.io;

import android.content.Context;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * The app's external cache directory, or its internal one when no external storage is mounted.
     */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
