package com.zalviria.sdk.customviews;

import com.zalviria.sdk.DeviceUtils;

/**
 * Sets the members of a BubbleLinearLayout that the component fills after the view is built.
 */
public final class BubbleLinearLayout_MembersInjector {
    private BubbleLinearLayout_MembersInjector() {
    }

    public static void injectDeviceUtils(BubbleLinearLayout instance, DeviceUtils deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }
}
