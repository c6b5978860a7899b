/*
 * Dagger members injector that fills three ShowcaseActivity fields from providers. injectMembers
 * runs the static setters in a fixed order (config, then session, then tracker), and each setter
 * takes a fresh value from its provider.
 */
package com.zalviria.sdk.template;

import dagger.MembersInjector;
import com.zalviria.sdk.DeviceUtils;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.UploadBarTextFiller;

public final class ShowcaseActivityInjector implements MembersInjector<ShowcaseActivity> {
    private Provider<DeviceUtils> configProvider;
    private Provider<UploadBarTextFiller> sessionProvider;
    private Provider<ResourceManager> trackerProvider;

    /**
     * Stores the ResourceManager in the activity's sessionStore field. The static setters write
     * fields directly, so those fields must be visible from this package.
     */
    public static void injectTracker(ShowcaseActivity instance, ResourceManager tracker) {
        instance.sessionStore = tracker;
}

    public static void injectSession(ShowcaseActivity instance, UploadBarTextFiller session) {
        instance.tracker = session;
}

    public static void injectConfig(ShowcaseActivity instance, DeviceUtils config) {
        instance.settings = config;
}

    @Override
    public void injectMembers(ShowcaseActivity bean) {
        injectConfig(bean, configProvider.get());
        injectSession(bean, sessionProvider.get());
        injectTracker(bean, trackerProvider.get());
    }
}
