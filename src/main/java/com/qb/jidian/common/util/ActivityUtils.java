/*
 * Static helpers that start one activity from another, optionally carrying a Bundle or a single
 * string extra plus a "type" extra, and that work the soft keyboard for a view. The plain and
 * Bundle launches call startActivity with no options. The string-extra launches use a
 * scene-transition animation on API 21 and above, and the R.anim.in and R.anim.out animations
 * below it.
 */
package com.qb.jidian.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qb.jidian.R;

public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivityWithBundle(activity, cls, null);
    }

    /**
     * A null bundle starts the activity with no extras at all.
     */
    public static void startActivityWithBundle(Activity activity,
                                               Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void startActivityWithExtra(Activity activity,
                                              Class<?> cls, String key, String value) {
        startActivityWithTypeExtra(activity, cls, key, value, null);
    }

    public static void startActivityWithTypeExtra(Activity activity,
                                                  Class<?> cls, String key, String value, String type) {
        Intent intent = new Intent(activity, cls);
        // The pair is added only when both key and value are non-empty, so an empty value drops
        // the key too.
        if (CommonUtils.isNotEmpty(key) && CommonUtils.isNotEmpty(value)) {
            intent.putExtra(key, value);
        }
        if (CommonUtils.isNotEmpty(type)) {
            intent.putExtra("type", type);
        }
        // Scene transitions need API 21. Older releases get the resource animations instead, which
        // overridePendingTransition applies to the start call just made.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in, R.anim.out);
        }
    }

    /**
     * Forces the keyboard up for the view, then at once hides it from the view's window, so the
     * call ends with the keyboard hidden.
     */
    public static void resetSoftInput(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
