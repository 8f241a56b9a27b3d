package com.dorrerel.base.utils.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorrerel.base.utils.constant.ConstantUtil;
import com.dorrerel.base.utils.string.StringUtil;

public final class PhoneUtil {
    private PhoneUtil() {
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.checkNull(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The service number saved by the "me" page (ConstantUtil.SERVICE_MOBILE).
     */
    public static void callServiceTel(Context context) {
        callPhone(context, (String) SPUtil.get(ConstantUtil.SERVICE_MOBILE, ""));
    }
}
