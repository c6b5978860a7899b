package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;

/**
 * Module of the SDK's helpers over the app: settings, device, permissions, clock and caches. Every provide method builds a new instance and injects it before returning.
 */
public final class AppComponent {

    public final ResourceCache provideSdkInfo(MembersInjector<ResourceCache> injector) {
        ResourceCache resourceCache = new ResourceCache();
        injector.injectMembers(resourceCache);
        return resourceCache;
    }

    public final Clock provideClock2(MembersInjector<Clock> injector) {
        Clock clock = new Clock();
        injector.injectMembers(clock);
        return clock;
    }

    public final ParseUtils provideParseUtils(MembersInjector<ParseUtils> injector) {
        ParseUtils parseUtils = new ParseUtils();
        injector.injectMembers(parseUtils);
        return parseUtils;
    }

    public final PermissionsUtils providePermissionsUtils(MembersInjector<PermissionsUtils> injector, Context context) {
        PermissionsUtils permissionsUtils = new PermissionsUtils(context);
        injector.injectMembers(permissionsUtils);
        return permissionsUtils;
    }

    public final ApplicationUtils provideApplicationUtils(MembersInjector<ApplicationUtils> injector, Context context) {
        ApplicationUtils applicationUtils = new ApplicationUtils();
        injector.injectMembers(applicationUtils);
        return applicationUtils;
    }

    public final DeviceUtils provideDeviceUtils(MembersInjector<DeviceUtils> injector, Context context) {
        DeviceUtils deviceUtils = new DeviceUtils(context);
        injector.injectMembers(deviceUtils);
        return deviceUtils;
    }

    public final CheckListConfig provideStudyUtils(MembersInjector<CheckListConfig> injector) {
        CheckListConfig checkListConfig = new CheckListConfig();
        injector.injectMembers(checkListConfig);
        return checkListConfig;
    }

    public final StorageChecker provideStorageChecker(MembersInjector<StorageChecker> injector, Context context) {
        StorageChecker storageChecker = new StorageChecker();
        injector.injectMembers(storageChecker);
        return storageChecker;
    }

    public final AlertDialogHelper provideAlertDialogHelper(MembersInjector<AlertDialogHelper> injector) {
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
        injector.injectMembers(alertDialogHelper);
        return alertDialogHelper;
    }

    public final AppInfo provideAppInfo(MembersInjector<AppInfo> injector, Context context) {
        AppInfo appInfo = new AppInfo(context);
        injector.injectMembers(appInfo);
        return appInfo;
    }

    public final ScreenTracker provideScreenTracker(MembersInjector<ScreenTracker> injector) {
        ScreenTracker screenTracker = new ScreenTracker();
        injector.injectMembers(screenTracker);
        return screenTracker;
    }
}
