package com.zalviria.sdk;

import android.view.View;

import com.zalviria.sdk.facade.ZalviriaSDK;

/**
 * Whether one of the SDK's own screens is on view above the app, shared by the SDK's activities.
 */
public class SdkEvent {

    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Touches on a registered view of such a screen go to the recorder, as the app's own touches
     * do, and stay unconsumed.
     */
    public void registerView(View view) {
        view.setOnTouchListener((v, event) -> {
            ZalviriaSDK.sendTouches(event);
            return false;
        });
    }

    public void unregisterView(View view) {
        view.setOnTouchListener(null);
    }
}
