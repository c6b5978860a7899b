package com.zalviria.sdk.coordinator;

import com.zalviria.sdk.ClosedAppListener;
import com.zalviria.sdk.ResourceManager;

/**
 * Sets the CloseAppBroadcastReceiver fields for the component, which lives in another package.
 */
public final class CloseAppBroadcastReceiverInjector {

    private CloseAppBroadcastReceiverInjector() {
    }

    public static void injectResourceHandler(CloseAppBroadcastReceiver instance, ResourceManager resourceHandler) {
        instance.resourceHandler = resourceHandler;
    }

    public static void injectClosedAppHandler(CloseAppBroadcastReceiver instance, ClosedAppListener closedAppHandler) {
        instance.closedAppHandler = closedAppHandler;
    }
}
