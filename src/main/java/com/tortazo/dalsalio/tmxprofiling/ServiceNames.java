package com.tortazo.dalsalio.tmxprofiling;

/**
 * Names of the platform classes the SDK looks up by reflection.
 */
public final class ServiceNames {
    public static final String WINDOW_MANAGER = "android.view.WindowManager";

    private ServiceNames() {
    }
}
