// Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry): keeps the app
// ids and keys it is given; nothing here signs in or shares with them.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", new String[]{appId, appKey});
    }

    public static void setAlipay(String appId) {
        configs.put("alipay", new String[]{appId});
    }
}
