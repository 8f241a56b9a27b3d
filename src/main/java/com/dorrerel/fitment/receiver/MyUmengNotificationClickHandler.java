/*
 * Routes Umeng push notification clicks: URL messages open the in-app web view route with the
 * message URL, and custom actions run the default handling before passing the custom payload to
 * ADUtils.start.
 */
package com.dorrerel.fitment.receiver;

import android.content.Context;

import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.router.ADUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class MyUmengNotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public void openUrl(Context context, UMessage uMessage) {
        RouterUtils.build("/common/webView").withString("url", uMessage.url).navigation();
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        ADUtils.start(msg.custom);
    }
}
