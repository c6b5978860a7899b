/*
 * Stand-in for the SDK's React Native module (com.lanvotro.reactnative.LanvoTroLibraryModule),
 * which a React Native host loads and which is not served: the SDK calls its two static methods
 * by name, and lanvotro.bridge.LanvoTroPackage hands it to React Native as a NativeModule. There
 * is no JavaScript side here, so the module only keeps the last config and cookie that it was
 * given.
 */
package com.lanvotro.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import org.json.JSONObject;

public final class LanvoTroLibraryModule extends ReactContextBaseJavaModule {
    static volatile JSONObject startConfig;
    static volatile String cookieName;
    static volatile String cookieValue;

    public LanvoTroLibraryModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "LanvoTroLibrary";
    }

    public static void sendStartConfigToJS(JSONObject config) {
        startConfig = config;
    }

    public static void onCookieChangeListener(String name, String value) {
        cookieName = name;
        cookieValue = value;
    }
}
