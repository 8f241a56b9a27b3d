/*
 * Shows an app-update prompt built from an AppUpdateBean and, on confirm, downloads and installs
 * the new APK. The constructor fills in the tips and version name and hides cancel for forced
 * updates. Confirm clicks go through downloadApk, whose DownloadUtil callbacks update the confirm
 * label with progress, remember the saved file and post a notification that NotifyReceiver later
 * uses to install it. mIsDownload and mSaveFile are shared between clicks and callbacks, and the
 * overridden dismiss keeps forced-update prompts on screen.
 */
package com.dorrerel.fitment.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.versionUpdate.DownloadUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.notification.NotificationUtils;
import com.dorrerel.fitment.receiver.NotifyBean;
import com.dorrerel.fitment.receiver.NotifyReceiver;
import com.dorrerel.fitment.ui.main.bean.AppUpdateBean;

@LayoutId(R.layout.popup_app_update)
public class AppUpdatePopup extends BasePopup {
    @BindView(R.id.dlg_prompt_title)
    TextView dlgPromptTitle;
    @BindView(R.id.dlg_prompt_content)
    TextView dlgPromptContent;
    @BindView(R.id.dlg_prompt_cancel)
    TextView dlgPromptCancel;
    @BindView(R.id.dlg_prompt_confirm)
    TextView dlgPromptConfirm;

    @BindView(R.id.update_version_name)
    TextView dlgPromptVersionName;
    private AppUpdateBean mAppUpdateBean;
    /**
     * Null until a download succeeds; afterwards it holds the saved APK path, so a later confirm
     * installs it without downloading again.
     */
    private String mSaveFile;
    /**
     * Becomes true on the first progress callback and false again on success or failure; while it
     * is true, confirm clicks start no new download.
     */
    private boolean mIsDownload = false;

    public AppUpdatePopup(Context context, AppUpdateBean appUpdateBean) {
        super(context);
        mAppUpdateBean = appUpdateBean;
        // Outside taps cannot close the prompt, so only the buttons and dismiss decide when it
        // goes away.
        setOutSideDismiss(false);
        // The bound views must already be set when super returns, because they are written here
        // before any other setup.
        dlgPromptContent.setText(mAppUpdateBean.getUpdate_tips());
        dlgPromptVersionName.setText(mAppUpdateBean.getVersion_name());
        dlgPromptCancel.setVisibility(appUpdateBean.isForcedUpdating() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.dlg_prompt_cancel, R.id.dlg_prompt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dlg_prompt_cancel:
                dismiss();
                break;
            case R.id.dlg_prompt_confirm:
                downloadApk();
                break;
        }
    }

    private void downloadApk() {
        // An already downloaded package is installed directly
        if (StringUtil.isNotEmpty(SystemUtil.installApk(mContext, mSaveFile))) {
            return;
        }
        // Stops a second download from starting while progress callbacks are still arriving.
        if (mIsDownload) return;
        DownloadUtil.getInstance().download(mAppUpdateBean.getDownload_url(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String saveFile) {
                // Reset before installing so the popup is no longer treated as downloading.
                mIsDownload = false;
                SystemUtil.installApk(mContext, saveFile);
                // Stored after the install attempt so the next confirm click takes the
                // direct-install path at the top of downloadApk.
                mSaveFile = saveFile;
                // 4369: notification type handled by NotifyReceiver as "install downloaded apk"
                NotifyBean notify = new NotifyBean(4369, saveFile);
                NotificationUtils.showLow(mContext, "版本更新", "下载完成，点击安装", NotifyReceiver.class, JsonUtil.toString(notify));
            }

            @Override
            public void onDownloading(int progress) {
                mIsDownload = true;
                // At 100 the label switches to the install text; otherwise the percentage is
                // appended, so progress 42 shows the downloading text followed by 42%.
                if (progress == 100) {
                    dlgPromptConfirm.setText("安装");
                } else {
                    dlgPromptConfirm.setText("下载中：" + progress + "%");
                }
            }

            @Override
            public void onDownloadFailed() {
                mIsDownload = false;
                showToast("下载失败，正在为您打开下载地址");
                // Falls back to opening the download URL outside the app so the user can still
                // fetch the APK.
                SystemUtil.openSystemView(mAppUpdateBean.getDownload_url());
            }
        });
    }

    @Override
    public void dismiss() {
        // A forced update cannot be dismissed: every dismiss call, including the one from the
        // cancel handler, only shows a toast.
        if (!mAppUpdateBean.isForcedUpdating()) {
            super.dismiss();
        } else {
            showToast("需要更新新版本才能正常使用哦！");
        }
    }

    /**
     * Replaces the cancel button text; the button itself stays hidden for forced updates.
     */
    public void setCancelText(String text) {
        dlgPromptCancel.setText(text);
    }
}
