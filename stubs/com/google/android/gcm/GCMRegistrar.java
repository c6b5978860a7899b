// Stand-in for the Google Cloud Messaging client helper (com.google.android.gcm), which no registry serves.
// The push service is outside and is not rebuilt: the registration id is kept in the app's own preferences,
// register sends nothing, so no id ever arrives and getRegistrationId stays "" until one is stored.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {
    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String REGISTRATION_ID = "regId";

    private GCMRegistrar() {
    }

    /** Checks that the device can use the push service; the stand-in needs nothing from the device. */
    public static void checkDevice(Context context) {
    }

    /** Returns the stored registration id, or "" when the device holds none. */
    public static String getRegistrationId(Context context) {
        return preferences(context).getString(REGISTRATION_ID, "");
    }

    /** Asks the push service for a registration id; there is no service here, so none arrives. */
    public static void register(Context context, String... senderIds) {
    }

    /** Drops the stored registration id. */
    public static void unregister(Context context) {
        preferences(context).edit().remove(REGISTRATION_ID).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
