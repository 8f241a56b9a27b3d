/*
 * Checks the server for a newer app version and, if one exists, shows an AppUpdatePopup over the
 * latest activity. The server's version_code is compared with the built-in 108. Automatic checks
 * (empty updateHint) prompt at most three times per version code, counted in SPUtil under
 * "app_update_<version_code>"; after that they only show a toast. A manual check always shows the
 * popup when an update exists, and otherwise toasts updateHint.
 */
package com.dorrerel.fitment.app;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.swipeBack.ActivityLifecycleManage;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SPUtil;
import com.dorrerel.base.utils.toast.ToastUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.popup.AppUpdatePopup;
import com.dorrerel.fitment.ui.main.bean.AppUpdateBean;

import io.reactivex.disposables.Disposable;

/**
 * App版本更新工具类
 */
public class AppUpdateUtils {

    /** 最大提示次数 */
    private static final int MAX_HINT_COUNT = 3;


    /** 检测APP版本更新 */
    public static void CheckUpdate(String updateHint) {
        Api.getInstance().mApiService.getAppUpdate("1")
                .compose(RxResult.handleResult())
                .subscribe(new RxObserver<AppUpdateBean>() {

                    // Left empty; the subscription is not kept, so the request cannot be cancelled
                    // from here.
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(AppUpdateBean bean) {
                        try {
                            // 108为当前应用的版本号
                            if (108 < StringUtil.getIntegerThrowErr(bean.getVersion_code())) {
                                promptUpdate(bean, updateHint);
                            } else if (StringUtil.isNotEmpty(updateHint)) {
                                ToastUtil.TextToast(updateHint);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }

                    // Left empty, so network or server errors are silent even for a manual check.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * 提示版本更新
     *
     * @param updateBean 版本更新类
     * @param updateHint 用户主动检查时的提示，为空表示自动检查
     */
    private static void promptUpdate(AppUpdateBean updateBean, String updateHint) {
        // A forced update resets its counter to 0 on every check. The count never reaches
        // MAX_HINT_COUNT, so automatic checks prompt each time.
        if (updateBean.isForcedUpdating()) {
            SPUtil.put("app_update_" + updateBean.getVersion_code(), 0);
        }
        int hintCount = (int) SPUtil.get("app_update_" + updateBean.getVersion_code(), 0);
        if (StringUtil.isEmpty(updateHint)) {
            // Worked example: stored counts 0, 1 and 2 show popups numbered 1, 2 and 3 and save
            // those numbers. On the fourth automatic check the stored 3 fails this test and only
            // the toast appears.
            if (hintCount < MAX_HINT_COUNT) {
                hintCount++;
                showUpdatePopup(updateBean, hintCount);
                // The new count is saved after the popup is shown, so an exception in
                // showUpdatePopup leaves the count unchanged.
                SPUtil.put("app_update_" + updateBean.getVersion_code(), hintCount);
            } else {
                ToastUtil.TextToast("发现新版本，您可以到设置界面进行更新");
            }
        } else {
            //每次提示 --自己点击的
            showUpdatePopup(updateBean, hintCount);
        }
    }

    private static void showUpdatePopup(AppUpdateBean updateBean, int hintCount) {
        AppUpdatePopup updatePopup = new AppUpdatePopup(ActivityLifecycleManage.getInstance().getLatestActivity(), updateBean);
        // The popup's cancel button reads "忽略" from the third automatic prompt on. It also does so
        // on manual checks once three prompts are recorded.
        if (hintCount >= MAX_HINT_COUNT) {
            updatePopup.setCancelText("忽略");
        }
        updatePopup.showPopupWindow();
    }

}
