/*
 * Starts Umeng shares for a Platform and launches WeChat mini programs. Every share path first
 * checks through isAppInstalled that the platform's app is present, which also shows a toast when
 * it is not. If the app is absent, the listener, when given, receives onError with a
 * NameNotFoundException instead. Otherwise a ShareAction is built with the platform's SHARE_MEDIA,
 * the media and a ShareListenerWrapper around the listener, or with no callback when the listener
 * is null. Image shares first load the picture with Glide and then continue in the Bitmap
 * overload.
 */
package com.dorrerel.fitment.umeng;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.glide.GlideApp;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.utils.toast.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareUtil {

    /**
     * 分享
     */
    public static void share(Activity activity, Platform platform, ShareData data, UmengShare.OnShareListener
            listener) {
        // The media is the web link card from ShareData.create, which fills in the launcher icon
        // when no logo was set.
        if (isAppInstalled(platform)) {
            new ShareAction(activity)
                    .setPlatform(platform.getThirdParty())
                    .withMedia(data.create())
                    .setCallback(listener != null ? new UmengShare.ShareListenerWrapper(platform.getThirdParty(),
                            listener) : null)
                    .share();
        } else if (listener != null)
            listener.onError(platform, new PackageManager.NameNotFoundException(platform.getAppName() + "未安装！"));
    }

    /**
     * 分享图片
     */
    public static void shareImg(Activity activity, Platform platform, Object object, UmengShare.OnShareListener
            listener) {
        // The source may be any object Glide can load; it is passed through HtmlUtil.formatUrl
        // before loading.
        object = HtmlUtil.formatUrl(object);

        // Caching is skipped both on disk and in memory, so each share loads the image afresh.
        GlideApp
                .with(activity)
                .asBitmap()
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    // Glide also calls onLoadCleared when a finished request is cleared later;
                    // this flag keeps that from being reported as an error after the bitmap was
                    // already shared.
                    private boolean delivered;

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        delivered = true;
                        // The Bitmap argument selects the private overload below, so this call
                        // does not start another Glide load.
                        shareImg(activity, platform, resource, listener);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // A load cleared before the image arrives is reported to the listener as a missing image resource.
                        if (listener != null && !delivered)
                            listener.onError(platform, new Resources.NotFoundException("无法找到要分享的图片资源"));
                    }
                });
    }

    private static void shareImg(Activity activity, Platform platform, Bitmap object, UmengShare.OnShareListener
            listener) {
        if (isAppInstalled(platform)) {
            UMImage image = new UMImage(activity, object);
            // The bitmap image serves as its own thumbnail.
            image.setThumb(image);
            new ShareAction(activity)
                    .setPlatform(platform.getThirdParty())
                    .withMedia(image)
                    .setCallback(listener != null ? new UmengShare.ShareListenerWrapper(platform.getThirdParty(),
                            listener) : null)
                    .share();
        } else if (listener != null)
            listener.onError(platform, new PackageManager.NameNotFoundException(platform.getAppName() + "未安装！"));
    }


    /**
     * Video, music and gif shares use the same install check and callback wiring as share,
     * differing only in which ShareData factory supplies the media.
     */
    private static void shareVideo(Activity activity, Platform platform, ShareData data, UmengShare.OnShareListener
            listener) {
        if (isAppInstalled(platform)) {
            new ShareAction(activity)
                    .setPlatform(platform.getThirdParty())
                    .withMedia(data.createVideo())
                    .setCallback(listener != null ? new UmengShare.ShareListenerWrapper(platform.getThirdParty(),
                            listener) : null)
                    .share();
        } else if (listener != null)
            listener.onError(platform, new PackageManager.NameNotFoundException(platform.getAppName() + "未安装！"));
    }

    private static void shareMusic(Activity activity, Platform platform, ShareData data, UmengShare.OnShareListener
            listener) {
        if (isAppInstalled(platform)) {
            new ShareAction(activity)
                    .setPlatform(platform.getThirdParty())
                    .withMedia(data.createMusic())
                    .setCallback(listener != null ? new UmengShare.ShareListenerWrapper(platform.getThirdParty(),
                            listener) : null)
                    .share();
        } else if (listener != null)
            listener.onError(platform, new PackageManager.NameNotFoundException(platform.getAppName() + "未安装！"));
    }

    private static void shareGif(Activity activity, Platform platform, ShareData data, UmengShare.OnShareListener
            listener) {
        if (isAppInstalled(platform)) {
            new ShareAction(activity)
                    .setPlatform(platform.getThirdParty())
                    .withMedia(data.createGif())
                    .setCallback(listener != null ? new UmengShare.ShareListenerWrapper(platform.getThirdParty(),
                            listener) : null)
                    .share();
        } else if (listener != null)
            listener.onError(platform, new PackageManager.NameNotFoundException(platform.getAppName() + "未安装！"));
    }

    private void shareMiniProgram(Activity activity, String title, Bitmap img, String path, UmengShare
            .OnShareListener listener) {
        if (isAppInstalled(Platform.WECHAT)) {
            // The mini program card is built with an empty web page URL; the mini program is
            // identified by the UmengUtils.MINI_PROGRAM_ORIGINAL user name and the given page
            // path, and this share always goes to WeChat.
            UMMin umMin = new UMMin("");
            umMin.setThumb(new UMImage(activity, img));
            umMin.setTitle(title);
            umMin.setPath(path);
            umMin.setUserName(UmengUtils.MINI_PROGRAM_ORIGINAL);
            new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener != null
                    ? new UmengShare.ShareListenerWrapper(Platform.WECHAT.getThirdParty(), listener) : null).share();
        } else if (listener != null)
            listener.onError(Platform.WECHAT, new PackageManager.NameNotFoundException(Platform.WECHAT.getAppName() +
                    "未安装！"));
    }

    /**
     * 打开微信小程序
     *
     * @param path 小程序页面路径
     */
    public static void openMiniProgram(String path) {
        openMiniProgram(UmengUtils.MINI_PROGRAM_ORIGINAL, path);
    }

    /**
     * 打开微信小程序
     *
     * @param userName 小程序原始id
     * @param path     小程序页面路径
     */
    public static void openMiniProgram(String userName, String path) {
        // When WeChat is missing, the user sees isAppInstalled's toast and then this one, and
        // nothing is sent.
        if (!isAppInstalled(Platform.WECHAT)) {
            ToastUtil.TextToast("请先安装微信");
            return;
        }
        // A fresh WeChat API object is created on each call with UmengUtils.MINI_PROGRAM_APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.getAppContext(), UmengUtils.MINI_PROGRAM_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // In the WeChat open SDK, type 0 selects the released version of the mini program.
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Checks the platform's package name through SystemUtil and shows a toast with the app name
     * plus 未安装 when it is missing, so every caller that checks gets that toast as a side effect.
     */
    public static boolean isAppInstalled(Platform platform) {
        boolean isInstalled = SystemUtil.isAppInstalled(platform.getPackageName());
        if (!isInstalled)
            ToastUtil.TextToast(platform.getAppName() + "未安装");
        return isInstalled;
    }
}
