package com.dorrerel.base.utils.system;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.utils.string.StringUtil;

import java.io.File;

public final class SystemUtil {
    private SystemUtil() {
    }

    /**
     * Opens url (a web page, a file or an app scheme) in whatever the system offers for it.
     */
    public static void openSystemView(String url) {
        if (StringUtil.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApp.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            BaseApp.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the system installer for the apk at path. Returns path when it did, "" when there is
     * no such file. From API 24 the file is shared through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public static String installApk(Context context, String path) {
        if (context == null || StringUtil.isEmpty(path) || !new File(path).isFile()) return "";
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return path;
    }
}
