package com.zalviria.sdk.facade;

/**
 * Events from a running study. Only one callback is held; setting another replaces the previous
 * one.
 */
public interface ZalviriaSDKCallback {
    /**
     * Called when the device is not valid to answer the study.
     *
     * @param deviceName the actual device name
     */
    void onDeviceNotValid(String deviceName);

    /**
     * Called when a navigational task ends successfully.
     */
    void onNavigationTaskEnd();

    /**
     * Called when a navigational task starts successfully.
     */
    void onNavigationTaskStart();

    /**
     * Called when the study has finished or abandoned.
     *
     * @param isAbandoned returns true if the study was closed before it ended completely
     *                    returns false if the study was closed after task are completed.
     */
    void onStudyFinalized(Boolean isAbandoned);

    /**
     * Called when the study has started successfully.
     */
    void onStudyStarted();
}
