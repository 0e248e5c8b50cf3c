/*
 * Static helpers shared by screens. They read login state from CacheUtils, validate phone numbers,
 * passwords and text, and query the device id, app version and storage state.
 */
package com.qb.jidian.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

public class CommonUtils {

    /**
     * 登录状态以缓存里的 status_is_login 为准，只有 "true" 算已登录
     */
    public static boolean isLogin(Context context) {
        // The value is read through getString, so a missing key or a failed read gives null and
        // counts as logged out. The stored object's toString must equal "true" exactly.
        return "true".equals(CacheUtils.getInstance(context).getString("status_is_login"));
    }

    public static boolean isSessionValid(String sessionId) {
        // A session counts as valid when it is non-null and non-empty. Its content is not checked.
        return isNotEmpty(sessionId);
    }

    /**
     * 86 区号的手机号是以 1 开头的 11 位数字；其他区号只要求是数字
     */
    public static boolean isValidPhone(String zone, String phone) {
        if (phone == null) return false;
        // matches requires the whole string to match. For zone "86", an 11-digit number starting
        // with 1 passes, while a 10-digit number or one with a leading + fails. A null zone takes
        // the digits-only branch.
        if ("86".equals(zone)) return phone.matches("1\\d{10}");
        return phone.matches("\\d+");
    }

    /**
     * 密码 6 到 16 位
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 非空且不全是空白
     */
    public static boolean isValid(String text) {
        // trim strips spaces and control characters, so "  " fails here although isNotEmpty
        // accepts it.
        return text != null && text.trim().length() > 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // The value comes from the ANDROID_ID secure setting, with null turned into an empty
        // string.
        return nullToEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getVersionName(Context context) {
        try {
            // A missing package gives an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
