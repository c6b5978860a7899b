package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.Set;

/**
 * Holds the settings that PendingSettings pushes: enabled, tags and label of WebView injection.
 */
public final class SettingsSink {
    private static volatile Boolean enabled;
    private static volatile Set<String> tags = Collections.emptySet();
    private static volatile String label;

    private SettingsSink() {
    }

    public static void setEnabled(Boolean value) {
        enabled = value;
    }

    public static void setTags(Set<String> value) {
        tags = value == null ? Collections.<String>emptySet() : value;
    }

    public static void setLabel(String value) {
        label = value;
    }

    public static boolean isWebViewInjectionEnabled() {
        return Boolean.TRUE.equals(enabled);
    }
}
