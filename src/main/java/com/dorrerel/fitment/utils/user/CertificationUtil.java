/*
 * Gates an action on real-name verification. It returns true only when a cached preference flag
 * already equals 1. Otherwise it starts an asynchronous status request and returns false at once.
 * The request's result then either shows a dialog leading to the verification page or sets the
 * cached flag, so that the next call passes.
 */
package com.dorrerel.fitment.utils.user;

import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.router.IntentManager;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;

import io.reactivex.disposables.Disposable;

// 判断是否实名认证
public class CertificationUtil {

    private static final String KEY_IS_AUTHENTICATION = "KEY_IS_AUTHENTICATION";

    public static boolean gotoAuthentication(SuperActivity activity) {
        return gotoAuthentication(activity, "请完成实名认证后进行下一步操作");
    }

    public static boolean gotoAuthentication(SuperActivity activity, String message) {
        // 已实名认证 true
        if ((Integer) SPUtil.get(KEY_IS_AUTHENTICATION, 0) == 1) {
            // Cached success skips the network entirely; nothing in this class resets the flag to
            // 0 except a later request that reaches _onNext.
            return true;
        }

        // The callbacks run after this method has returned false, so even an already-verified user
        // is blocked on the first uncached call.
        Api.getInstance().mApiService
                .getMyAuthentication()
                .compose(RxResult.handleResult())
                .subscribe(new RxObserver<MyAuthenticationBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        activity.showLoadingDialog();
                    }

                    @Override
                    protected void _onNext(MyAuthenticationBean bean) {
                        // 清除认证状态缓存
                        SPUtil.put(KEY_IS_AUTHENTICATION, 0);
                        activity.dismissLoadingDialog();
                        // The dialog's action opens the verification URL returned by the server.
                        activity.showDialog(message, "去认证", () -> IntentManager.startUrl(bean.getUrl()));
                    }

                    @Override
                    protected void _onError(String s) {
                        // Verification is recognised only through this error text; the flag is set
                        // to 1 only here.
                        if (s.contains("已完成实名认证")) {
                            SPUtil.put(KEY_IS_AUTHENTICATION, 1);
                        }
                        activity.dismissLoadingDialog();
                    }
                });
        return false;
    }
}
