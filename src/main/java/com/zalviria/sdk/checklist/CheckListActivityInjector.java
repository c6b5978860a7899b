package com.zalviria.sdk.checklist;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.CheckListManager;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.PermissionsUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.log.Logger;

import dagger.Lazy;

/**
 * Sets the CheckListActivity fields for the component, which lives in another package.
 */
public final class CheckListActivityInjector {

    private CheckListActivityInjector() {
    }

    public static void injectAppInfo(CheckListActivity instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void injectListenerHolder(CheckListActivity instance, Lazy<Logger> listenerHolder) {
        instance.listenerHolder = listenerHolder;
    }

    public static void injectPermissionRequester(CheckListActivity instance, PermissionsUtils permissionRequester) {
        instance.permissionRequester = permissionRequester;
    }

    public static void injectSessionHelper(CheckListActivity instance, ResourceModel sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectPermissionHelper(CheckListActivity instance, DeviceUtils permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectCheckListManager(CheckListActivity instance, CheckListManager checkListManager) {
        instance.checkListManager = checkListManager;
    }
}
