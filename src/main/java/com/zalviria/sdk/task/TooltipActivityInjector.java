package com.zalviria.sdk.task;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.SdkEvent;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.log.Logger;

import dagger.Lazy;

/**
 * Sets the TooltipActivity fields for the component, which lives in another package.
 */
public final class TooltipActivityInjector {

    private TooltipActivityInjector() {
    }

    public static void injectMembers(TooltipActivity instance, ResourceModel session, DeviceUtils density,
                                     Logger logger, ChatHeadsLocator target, Lazy<SdkEvent> listenerRegistry,
                                     AppInfo bridge, InnerBrowserManager javaScriptBridge) {
        instance.session = session;
        instance.density = density;
        instance.logger = logger;
        instance.target = target;
        instance.listenerRegistry = listenerRegistry;
        instance.bridge = bridge;
        instance.javaScriptBridge = javaScriptBridge;
    }
}
