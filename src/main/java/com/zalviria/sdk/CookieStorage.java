package com.zalviria.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's cookies: times and flags kept under a key in the app's private preferences, so they
 * outlive the process.
 */
public final class CookieStorage {
    private static final String PREFERENCES = "zalviria_cookies";

    private CookieStorage() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The value stored under key, 0 when there is none.
     */
    public static Long readExpiry(Context context, String key) {
        return preferences(context).getLong(key, 0L);
    }

    public static void writeExpiry(Context context, String key, Long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Forgets every cookie, so a study can start again.
     */
    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
