/*
 * Defines the callback that apps pass to ShareUtil and the adapter that receives Umeng's share
 * events. ShareListenerWrapper translates the SHARE_MEDIA into this app's Platform once, in its
 * constructor. On each event it shows a fixed success, failure or cancel toast, then forwards to
 * the OnShareListener if that listener is still reachable.
 */
package com.dorrerel.fitment.umeng;

import com.dorrerel.base.utils.toast.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.SoftReference;

public final class UmengShare {
    public interface OnShareListener {
        void onSucceed(Platform platform);

        /**
         * Error and cancel are optional to implement; only onSucceed must be provided.
         */
        default void onError(Platform platform, Throwable throwable) {
        }

        default void onCancel(Platform platform) {
        }
    }

    /**
     * The listener is held through a SoftReference, so it can be collected under memory pressure,
     * after which its callbacks are silently skipped while the toasts still appear.
     */
    public static final class ShareListenerWrapper extends SoftReference<OnShareListener> implements UMShareListener {
        private final Platform mPlatform;

        ShareListenerWrapper(SHARE_MEDIA platform, OnShareListener listener) {
            super(listener);
            switch (platform) {
                case QQ:
                    mPlatform = Platform.QQ;
                    break;
                case QZONE:
                    mPlatform = Platform.QZONE;
                    break;
                case WEIXIN:
                    mPlatform = Platform.WECHAT;
                    break;
                case WEIXIN_CIRCLE:
                    mPlatform = Platform.CIRCLE;
                    break;
                default:
                    // Any other SHARE_MEDIA leaves mPlatform null, and listeners then receive null
                    // as the platform.
                    mPlatform = null;
                    ToastUtil.showCenterToast("分享类型错误");
            }
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            ToastUtil.TextToast("分享成功！");
            if (get() != null)
                get().onSucceed(mPlatform);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            ToastUtil.TextToast("分享失败！");
            if (get() != null)
                get().onError(mPlatform, throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            ToastUtil.TextToast("分享取消！");
            if (get() != null)
                get().onCancel(mPlatform);
        }
    }

}
