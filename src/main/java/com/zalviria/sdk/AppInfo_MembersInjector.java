package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of AppInfo from the component's providers.
 */
public final class AppInfo_MembersInjector implements MembersInjector<AppInfo> {
    private final Provider<Context> contextProvider;

    public AppInfo_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AppInfo> create(Provider<Context> contextProvider) {
        return new AppInfo_MembersInjector(contextProvider);
    }

    public static void injectContext(AppInfo instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(AppInfo instance) {
        injectContext(instance, contextProvider.get());
    }
}
