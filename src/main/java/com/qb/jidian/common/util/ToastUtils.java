/*
 * Shows messages through one cached Toast, created from the first context passed in and reused
 * with new text, centered and shifted 300 pixels down.
 */
package com.qb.jidian.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 300);
        toast.show();
    }
}
