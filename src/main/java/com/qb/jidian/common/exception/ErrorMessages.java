/*
 * Turns a numeric error code into a message read from the app's string resources. HTTP-like codes
 * 400, 403, 404, 405, 407, 409, 431 and 500 map to their own resources, as do the small codes 2, 7
 * and 8 and the codes 10000, 10001 and 10010.
 */
package com.qb.jidian.common.exception;

import android.content.Context;

import com.qb.jidian.R;

public class ErrorMessages {
    /**
     * Every branch reads from context, so it must not be null. Any code not listed, such as 0, a
     * negative value or 401, falls to error_unknown.
     */
    public static String getErrorText(Context context, int errorCode) {
        String errorMessage;
        switch (errorCode) {
            case 404:
                errorMessage = context.getResources().getString(R.string.error_http_404);
                break;
            case 405:
                errorMessage = context.getResources().getString(R.string.error_http_405);
                break;
            case 400:
                errorMessage = context.getResources().getString(R.string.error_http_400);
                break;
            case 2:
                errorMessage = context.getResources().getString(R.string.error_http);
                break;
            case 500:
                errorMessage = context.getResources().getString(R.string.error_http_500);
                break;
            case 403:
                errorMessage = context.getResources().getString(R.string.error_http_403);
                break;
            case 7:
                errorMessage = context.getResources().getString(R.string.error_socket_timeout);
                break;
            case 8:
                errorMessage = context.getResources().getString(R.string.error_socket_unreachable);
                break;
            case 407:
                // context.getString reads the same resources as context.getResources().getString,
                // so this case differs only in form.
                errorMessage = context.getString(R.string.error_http_already_exist_407);
                break;
            case 10000:
                errorMessage = context.getResources().getString(R.string.error_system);
                break;
            case 10001:
                errorMessage = context.getResources().getString(R.string.error_login);
                break;
            case 431:
                errorMessage = context.getResources().getString(R.string.error_token);
                break;
            // 10010 reuses error_token, so it and 431 show the same text.
            case 10010:
                errorMessage = context.getResources().getString(R.string.error_token);
                break;
            case 409:
                errorMessage = context.getResources().getString(R.string.error_old_pwd_409);
                break;
            default:
                errorMessage = context.getResources().getString(R.string.error_unknown);
        }

        return errorMessage;
    }
}
