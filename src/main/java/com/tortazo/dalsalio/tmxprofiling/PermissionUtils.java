package com.tortazo.dalsalio.tmxprofiling;

/**
 * Checks of the values the SDK hands to its native calls.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Not null and not empty. */
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty();
    }
}
