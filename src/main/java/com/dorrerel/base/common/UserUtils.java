/*
 * Reads and writes the user's fields in SPUtil under fixed keys, with an empty string or false as
 * defaults. The login state and role checks are worked out from the stored values on every call,
 * so nothing is cached in this class. loginOut resets each field to its empty value rather than
 * removing the key.
 */
package com.dorrerel.base.common;

import android.text.TextUtils;

import com.dorrerel.base.utils.system.SPUtil;

/**
 * 当前用户的登录信息，保存在 SPUtil 中。
 * 用户类型(type_id)：22 业主，23 设计师，24 工人，29 供应商；空或 "0" 表示还未选择角色。
 */
public class UserUtils {
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_REG = "user_reg";
    private static final String KEY_UMENG_TOKEN = "umeng_token";
    // CertificationUtil 缓存的实名认证结果
    private static final String KEY_IS_AUTHENTICATION = "KEY_IS_AUTHENTICATION";

    private static final String TYPE_DESIGNER = "23";
    private static final String TYPE_WORKER = "24";
    private static final String TYPE_SUPPLIER = "29";

    public static String getToken() {
        // The cast expects each key to hold the type this class writes. A value of another type
        // stored under the same key would make it throw ClassCastException.
        return (String) SPUtil.get(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SPUtil.put(KEY_TOKEN, token);
    }

    public static String getUserId() {
        return (String) SPUtil.get(KEY_USER_ID, "");
    }

    public static void setUserId(String userId) {
        SPUtil.put(KEY_USER_ID, userId);
    }

    public static String getUserType() {
        return (String) SPUtil.get(KEY_USER_TYPE, "");
    }

    public static void setUserType(String userType) {
        SPUtil.put(KEY_USER_TYPE, userType);
    }

    /**
     * 刚注册完角色，首页据此弹出一次欢迎框
     */
    public static boolean getUserReg() {
        return (Boolean) SPUtil.get(KEY_USER_REG, false);
    }

    public static void setUserReg(boolean userReg) {
        SPUtil.put(KEY_USER_REG, userReg);
    }

    public static String getUmengToken() {
        return (String) SPUtil.get(KEY_UMENG_TOKEN, "");
    }

    public static void setUmengToken(String umengToken) {
        SPUtil.put(KEY_UMENG_TOKEN, umengToken);
    }

    public static boolean isLogin() {
        // Login means only that the token is non-empty, so setToken("") counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isSelRoleType() {
        String type = getUserType();
        // Example: "" and "0" give false, while "22" gives true.
        return !TextUtils.isEmpty(type) && !"0".equals(type);
    }

    public static boolean isDesigner() {
        // The comparison is on the string code. An owner ("22") has no helper here and can be
        // detected only through getUserType.
        return TYPE_DESIGNER.equals(getUserType());
    }

    public static boolean isWorker() {
        return TYPE_WORKER.equals(getUserType());
    }

    public static boolean isSupplier() {
        return TYPE_SUPPLIER.equals(getUserType());
    }

    /**
     * 退出登录：清除用户信息（含实名认证缓存），设备的友盟 token 保留
     */
    public static void loginOut() {
        setToken("");
        setUserId("");
        setUserType("");
        setUserReg(false);
        // Written as the int 0 rather than removed, so the key still exists after logout.
        SPUtil.put(KEY_IS_AUTHENTICATION, 0);
    }
}
