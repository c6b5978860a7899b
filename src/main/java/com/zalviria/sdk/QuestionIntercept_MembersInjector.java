package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of QuestionIntercept from the component's providers. InterceptResultHandler is taken for the component's wiring; QuestionIntercept holds no field for it.
 */
public final class QuestionIntercept_MembersInjector implements MembersInjector<QuestionIntercept> {
    private final Provider<Logger> logProvider;
    private final Provider<TaskInfoManager> taskStateProvider;
    private final Provider<UrlInterceptManager> urlInterceptManagerProvider;
    private final Provider<InterceptResultHandler> interceptResultHandlerProvider;

    public QuestionIntercept_MembersInjector(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptResultHandler> interceptResultHandlerProvider) {
        this.logProvider = logProvider;
        this.taskStateProvider = taskStateProvider;
        this.urlInterceptManagerProvider = urlInterceptManagerProvider;
        this.interceptResultHandlerProvider = interceptResultHandlerProvider;
    }

    public static MembersInjector<QuestionIntercept> create(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptResultHandler> interceptResultHandlerProvider) {
        return new QuestionIntercept_MembersInjector(logProvider, taskStateProvider, urlInterceptManagerProvider, interceptResultHandlerProvider);
    }

    public static void injectLog(QuestionIntercept instance, Provider<Logger> log) {
        instance.log = log;
    }

    public static void injectTaskState(QuestionIntercept instance, TaskInfoManager taskState) {
        instance.taskState = taskState;
    }

    public static void injectUrlInterceptManager(QuestionIntercept instance, Provider<UrlInterceptManager> urlInterceptManager) {
        instance.urlInterceptManager = urlInterceptManager;
    }

    @Override
    public void injectMembers(QuestionIntercept instance) {
        injectLog(instance, logProvider);
        injectTaskState(instance, taskStateProvider.get());
        injectUrlInterceptManager(instance, urlInterceptManagerProvider);
    }
}
