/*
 * Stores both in the private app_config preferences through a static field, so every instance
 * reads the same values, and a getter or setImage called before init throws a
 * NullPointerException.
 */
package com.camera.highlive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The picked photo's URI string and source type (10 for a file: URI); init comes first. */
public class AppConfig {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public int getSourceType(Context context) {
        return preferences.getInt("source_type", 0);
    }

    public String getImageUriString(Context context) {
        return preferences.getString("image_uri", "");
    }

    public void setImage(Context context, String uriString, int sourceType) {
        // apply updates memory at once, so the next get sees the new values; the write to disk
        // happens later.
        preferences.edit().putString("image_uri", uriString).putInt("source_type", sourceType).apply();
    }
}
