package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of InterceptQuestionHandler from the component's providers.
 */
public final class InterceptQuestionHandler_MembersInjector implements MembersInjector<InterceptQuestionHandler> {
    private final Provider<Logger> loggerProvider;

    public InterceptQuestionHandler_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<InterceptQuestionHandler> create(Provider<Logger> loggerProvider) {
        return new InterceptQuestionHandler_MembersInjector(loggerProvider);
    }

    public static void injectLogger(InterceptQuestionHandler instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(InterceptQuestionHandler instance) {
        injectLogger(instance, loggerProvider.get());
    }
}
