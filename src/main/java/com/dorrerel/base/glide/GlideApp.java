package com.dorrerel.base.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point written like Glide's generated GlideApp: the request managers are GlideRequests,
 * built by com.bumptech.glide.GeneratedRequestManagerFactory for BaseGlideModule.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
