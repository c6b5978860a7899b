package com.zalviria.sdk.task;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.ConfirmDialog;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.SdkEvent;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.log.Logger;

import dagger.Lazy;

/**
 * Sets the TaskBarActivity fields for the component, which lives in another package.
 */
public final class TaskBarActivityInjector {

    private TaskBarActivityInjector() {
    }

    public static void injectMembers(TaskBarActivity instance, ResourceModel session, DeviceUtils density,
                                     TaskBarConfig config, Logger logger, Lazy<SdkEvent> eventSource,
                                     ConfirmDialog confirmDialog, AppInfo bridge, ConnectivityMonitor connectivity,
                                     ChatHeadsLocator anchor) {
        instance.session = session;
        instance.density = density;
        instance.config = config;
        instance.logger = logger;
        instance.eventSource = eventSource;
        instance.confirmDialog = confirmDialog;
        instance.bridge = bridge;
        instance.connectivity = connectivity;
        instance.anchor = anchor;
    }
}
