/*
 * Converts a boolean to an int: 1 for true and 0 for false.
 */
package com.zalviria.sdk;

public final class BooleanUtils {
    public static final int toInt(boolean z) {
        return z ? 1 : 0;
    }
}
