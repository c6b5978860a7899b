/*
 * Injects SurveyManager's logger and its ResourceManager. The logger is wrapped lazily, while the
 * ResourceManager is resolved at once. SurveyManager's start() and retryOperation() read
 * getResources() from that stored object.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class QueueManagerInjector implements MembersInjector<SurveyManager> {
    private final Provider<Logger> loggerProvider;
    private final Provider<ResourceManager> configProvider;

    public QueueManagerInjector(Provider<Logger> loggerProvider, Provider<ResourceManager> configProvider) {
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<SurveyManager> create(Provider<Logger> loggerProvider, Provider<ResourceManager> configProvider) {
        return new QueueManagerInjector(loggerProvider, configProvider);
    }

    public static void injectConfigProvider(SurveyManager queueManager, ResourceManager resourceManager) {
        queueManager.configProvider = resourceManager;
    }

    public static void injectLoggerProvider(SurveyManager queueManager, Lazy<Logger> lazy) {
        queueManager.loggerProvider = lazy;
    }

    @Override
    public void injectMembers(SurveyManager queueManager) {
        // DoubleCheck.lazy resolves the Logger on the first get() and returns that same instance
        // afterwards, so all of SurveyManager's loggerProvider.get() calls share one Logger.
        injectLoggerProvider(queueManager, DoubleCheck.lazy(this.loggerProvider));
        // Resolved eagerly, once per injected SurveyManager; the object obtained here is the one
        // the manager keeps.
        injectConfigProvider(queueManager, this.configProvider.get());
    }
}
