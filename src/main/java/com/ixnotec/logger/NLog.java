package com.ixnotec.logger;

import android.util.Log;

/**
 * Log of the SDK, under one tag.
 */
public class NLog {
    private static final String TAG = "NuanMessaging";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
