package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of ApplicationUtils from the component's providers.
 */
public final class ApplicationUtils_MembersInjector implements MembersInjector<ApplicationUtils> {
    private final Provider<Context> contextProvider;

    public ApplicationUtils_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ApplicationUtils> create(Provider<Context> contextProvider) {
        return new ApplicationUtils_MembersInjector(contextProvider);
    }

    public static void injectContext(ApplicationUtils instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(ApplicationUtils instance) {
        injectContext(instance, contextProvider.get());
    }
}
