/*
 * Linear conversions between two pairs of scales, each with an exact inverse, where zero passes
 * through as zero in every direction.
 */
package com.zalviria.sdk;

public class UnitConverter {

    public static double toWideScale(double value) {
        if (value != 0) {
            // Example: 40 maps to 194 + 10 × 3.62 = 230.2, and fromWideScale(230.2) returns 40. An
            // input of 0 returns 0, not the 85.4 the formula would give.
            return 194.0 + (value - 30.0) * 3.62;
        } else {
            return 0;
        }
    }

    public static double fromWideScale(double value) {
        if (value != 0) {
            return 30.0 + (value - 194.0) / 3.62;
        } else {
            return 0;
        }
    }

    public static double toNarrowScale(double value) {
        if (value != 0) {
            // Example: 10 maps to 25 + 2 × 3 = 31, and fromNarrowScale(31) gives back 10.
            return 25.0 + (value - 8.0) * 3.0;
        } else {
            return 0;
        }
    }

    public static double fromNarrowScale(double value) {
        if (value != 0) {
            return 8.0 + (value - 25.0) / 3.0;
        } else {
            return 0;
        }
    }
}
