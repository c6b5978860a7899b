package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of InterceptUrlHandler from the component's providers.
 */
public final class InterceptUrlHandler_MembersInjector implements MembersInjector<InterceptUrlHandler> {
    private final Provider<Logger> loggerProvider;

    public InterceptUrlHandler_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<InterceptUrlHandler> create(Provider<Logger> loggerProvider) {
        return new InterceptUrlHandler_MembersInjector(loggerProvider);
    }

    public static void injectLogger(InterceptUrlHandler instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(InterceptUrlHandler instance) {
        injectLogger(instance, loggerProvider.get());
    }
}
