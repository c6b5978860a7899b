/*
 * Stand-in for the SDK's React Native module (com.lanvotro.reactnative.LanvoTroLibraryModule),
 * which a React Native host loads and which is not served: the SDK calls its two static methods
 * by name. There is no JavaScript side here, so the module only keeps the last config and cookie
 * that it was given.
 */
package com.lanvotro.reactnative;

import org.json.JSONObject;

public final class LanvoTroLibraryModule {
    static volatile JSONObject startConfig;
    static volatile String cookieName;
    static volatile String cookieValue;

    private LanvoTroLibraryModule() {
    }

    public static void sendStartConfigToJS(JSONObject config) {
        startConfig = config;
    }

    public static void onCookieChangeListener(String name, String value) {
        cookieName = name;
        cookieValue = value;
    }
}
