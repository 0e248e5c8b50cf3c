/*
 * Writes warnings only when the toggle_log_visible asset setting is true; until init runs, or when
 * the setting is missing, logWarn writes nothing.
 */
package com.qb.jidian.common.util;

import android.content.Context;
import android.util.Log;

public class LogUtils {

    private static boolean enabled = false;

    private static String TAG = "logger";

    public static void init(Context context) {
        enabled = AssetConfigUtils.readLogToggle(context);
    }

    public static void logWarn(String msg) {
        if (enabled)
            Log.w(TAG, msg);
    }
}
