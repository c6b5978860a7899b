/*
 * Detects at construction which UI frameworks are present and records their versions. Compose is
 * read through its version field, and React Native through its VERSION map by reflection. A
 * framework that is absent, or whose lookup fails, leaves its version null, and logVersions logs
 * only the versions found.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.runtime.ComposeVersion;

import java.util.HashMap;

/**
 * @exclude
 */
public final class VersionInfo {

    private String composeVersion;
    private String reactNativeVersion;

    public VersionInfo() {
        //Compose
        try {
            // Direct access fails fast when Compose is not on the classpath
            int so = ComposeVersion.version;
            Object version = ReflectionUtils.readFieldPathSafe(null, ComposeVersion.class, new String[]{"version"});
            if (version != null) {
                composeVersion = String.valueOf(version);
            }
        } catch (Throwable ignore) {
        }

        //React Native
        try {
            HashMap versionMap = (HashMap) Class.forName("com.facebook.react.modules.systeminfo.ReactNativeVersion").getField("VERSION").get(null);
            // Example: a map with major 1, minor 2 and patch 3 yields "1.2.3"; missing keys print
            // as null.
            reactNativeVersion = versionMap.get("major") + "." + versionMap.get("minor") + "." + versionMap.get("patch");
        } catch (Throwable ignore) {
        }

    }

    public String getComposeVersion() {
        return composeVersion;
    }

    public String getReactNativeVersion() {
        return reactNativeVersion;
    }

    public void logVersions() {
        if(composeVersion != null) {
            DebugLog.addInfoEvent("JC-V " + composeVersion);
        }
        if(reactNativeVersion != null) {
            DebugLog.addInfoEvent("RN-V " + reactNativeVersion);
        }
    }
}
