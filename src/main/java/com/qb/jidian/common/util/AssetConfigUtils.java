/*
 * Reads settings from the assets file yidian.properties and the text of assets/province.json. Read
 * failures become defaults rather than exceptions: false for the log toggle, null for the base
 * URL, and for the JSON whatever text was read before an IOException.
 */
package com.qb.jidian.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AssetConfigUtils {

    /**
     * A null context, a missing file, or a missing or empty key all give false. parseBoolean turns
     * any text other than a case-insensitive "true" into false.
     */
    public static boolean readLogToggle(Context context) {
        boolean enable = false;
        if (context != null) {
            try (InputStream in = context.getAssets().open("yidian.properties")) {
                Properties properties = new Properties();
                properties.load(in);
                String property = properties.getProperty("toggle_log_visible");
                if (!TextUtils.isEmpty(property))
                    enable = Boolean.parseBoolean(property);
            } catch (Exception ignored) {
            }
        }
        return enable;
    }

    /**
     * The base_url setting of yidian.properties, or null when it is missing or empty.
     */
    public static String readBaseUrl(Context context) {
        // A null context throws inside the try and ends up as null through the catch.
        try (InputStream in = context.getAssets().open("yidian.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            String property = properties.getProperty("base_url");
            return TextUtils.isEmpty(property) ? null : property;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String readProvinceJson(Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // Lines are joined without their line breaks, so the result is one line of text.
        // InputStreamReader decodes with the platform default charset.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("province.json")))) {
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException ignored) {
        }
        return sb.toString();
    }
}
