package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of UrlConditionInterceptor from the component's providers. InterceptQuestionHandler is taken for the component's wiring; UrlConditionInterceptor holds no field for it.
 */
public final class MessageIntercept_MembersInjector implements MembersInjector<UrlConditionInterceptor> {
    private final Provider<Logger> logProvider;
    private final Provider<TaskInfoManager> taskStateProvider;
    private final Provider<UrlInterceptManager> urlInterceptManagerProvider;
    private final Provider<InterceptQuestionHandler> interceptQuestionHandlerProvider;

    public MessageIntercept_MembersInjector(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptQuestionHandler> interceptQuestionHandlerProvider) {
        this.logProvider = logProvider;
        this.taskStateProvider = taskStateProvider;
        this.urlInterceptManagerProvider = urlInterceptManagerProvider;
        this.interceptQuestionHandlerProvider = interceptQuestionHandlerProvider;
    }

    public static MembersInjector<UrlConditionInterceptor> create(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptQuestionHandler> interceptQuestionHandlerProvider) {
        return new MessageIntercept_MembersInjector(logProvider, taskStateProvider, urlInterceptManagerProvider, interceptQuestionHandlerProvider);
    }

    public static void injectLog(UrlConditionInterceptor instance, Provider<Logger> log) {
        instance.log = log;
    }

    public static void injectTaskState(UrlConditionInterceptor instance, TaskInfoManager taskState) {
        instance.taskState = taskState;
    }

    public static void injectUrlInterceptManager(UrlConditionInterceptor instance, Provider<UrlInterceptManager> urlInterceptManager) {
        instance.urlInterceptManager = urlInterceptManager;
    }

    @Override
    public void injectMembers(UrlConditionInterceptor instance) {
        injectLog(instance, logProvider);
        injectTaskState(instance, taskStateProvider.get());
        injectUrlInterceptManager(instance, urlInterceptManagerProvider);
    }
}
