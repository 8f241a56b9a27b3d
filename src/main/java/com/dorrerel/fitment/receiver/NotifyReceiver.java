/*
 * Handles broadcasts from the app's own notifications by reading a JSON NotifyBean from the
 * content extra and acting on its type. Only type 4369 is handled; AppUpdatePopup posts it after a
 * download, and the receiver installs the APK whose path is in the bean's json field.
 */
package com.dorrerel.fitment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrerel.base.swipeBack.ActivityLifecycleManage;
import com.dorrerel.base.utils.log.LogUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String content = intent.getStringExtra("content");
        LogUtil.e("NotifyClickReceiver->" + content);
        // Empty or missing content is ignored, so nothing is parsed.
        if (StringUtil.isNotEmpty(content)) {
            clickWithJson(action, content);
        }
    }

    private void clickWithJson(String action, String content) {
        NotifyBean mNotifyBean = JsonUtil.getObject(content, NotifyBean.class);
        // Types other than 4369 fall through the switch with no action.
        switch (mNotifyBean.getType()) {
            // downloaded apk is ready to install
            case 4369:
                SystemUtil.installApk(ActivityLifecycleManage.getInstance().getLatestActivity(), mNotifyBean.getJson());
                break;
        }
    }
}
