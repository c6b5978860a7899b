package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of InterceptResultHandler from the component's providers.
 */
public final class InterceptResultHandler_MembersInjector implements MembersInjector<InterceptResultHandler> {
    private final Provider<Logger> loggerProvider;

    public InterceptResultHandler_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<InterceptResultHandler> create(Provider<Logger> loggerProvider) {
        return new InterceptResultHandler_MembersInjector(loggerProvider);
    }

    public static void injectLogger(InterceptResultHandler instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(InterceptResultHandler instance) {
        injectLogger(instance, loggerProvider.get());
    }
}
