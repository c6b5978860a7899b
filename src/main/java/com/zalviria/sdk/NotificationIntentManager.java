package com.zalviria.sdk;

import android.content.Context;

/**
 * Keeps the small icon that the SDK's notifications show; the app sets it through
 * ZalviriaSDK.setIconResourceNotification.
 */
public class NotificationIntentManager {
    private int iconResource;

    public NotificationIntentManager(Context context) {
        this.iconResource = context.getApplicationInfo().icon;
    }

    /**
     * Uses the given drawable resource as the notification icon.
     */
    public void handle(int style) {
        iconResource = style;
    }
}
