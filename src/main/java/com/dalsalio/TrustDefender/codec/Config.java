package com.dalsalio.TrustDefender.codec;

/**
 * Codec classes configuration settings.
 */
public class Config {
    public static boolean enabled;
    public static int apiLevel;

    public static boolean unusedFlagA;
    public static boolean unusedFlagB;

    private Config() {
        // hide the constructor
    }
}
