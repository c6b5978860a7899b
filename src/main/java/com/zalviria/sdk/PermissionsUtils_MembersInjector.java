package com.zalviria.sdk;

import android.content.Context;
import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of PermissionsUtils from the component's providers. ApplicationUtils, Context, Logger are taken for the component's wiring; PermissionsUtils holds no field for them.
 */
public final class PermissionsUtils_MembersInjector implements MembersInjector<PermissionsUtils> {
    private final Provider<ApplicationUtils> applicationUtilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Logger> loggerProvider;

    public PermissionsUtils_MembersInjector(Provider<ApplicationUtils> applicationUtilsProvider, Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
        this.applicationUtilsProvider = applicationUtilsProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<PermissionsUtils> create(Provider<ApplicationUtils> applicationUtilsProvider, Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
        return new PermissionsUtils_MembersInjector(applicationUtilsProvider, contextProvider, loggerProvider);
    }

    @Override
    public void injectMembers(PermissionsUtils instance) {
    }
}
