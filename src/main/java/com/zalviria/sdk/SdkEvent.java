package com.zalviria.sdk;

/**
 * Whether one of the SDK's own screens is on view above the app, shared by the SDK's activities.
 */
public class SdkEvent {

    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
