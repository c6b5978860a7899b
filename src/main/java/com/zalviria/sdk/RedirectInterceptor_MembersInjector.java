package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of RedirectInterceptor from the component's providers. InterceptUrlHandler is taken for the component's wiring; RedirectInterceptor holds no field for it.
 */
public final class RedirectInterceptor_MembersInjector implements MembersInjector<RedirectInterceptor> {
    private final Provider<Logger> logProvider;
    private final Provider<TaskInfoManager> taskStateProvider;
    private final Provider<UrlInterceptManager> urlInterceptManagerProvider;
    private final Provider<InterceptUrlHandler> interceptUrlHandlerProvider;

    public RedirectInterceptor_MembersInjector(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptUrlHandler> interceptUrlHandlerProvider) {
        this.logProvider = logProvider;
        this.taskStateProvider = taskStateProvider;
        this.urlInterceptManagerProvider = urlInterceptManagerProvider;
        this.interceptUrlHandlerProvider = interceptUrlHandlerProvider;
    }

    public static MembersInjector<RedirectInterceptor> create(Provider<Logger> logProvider, Provider<TaskInfoManager> taskStateProvider, Provider<UrlInterceptManager> urlInterceptManagerProvider, Provider<InterceptUrlHandler> interceptUrlHandlerProvider) {
        return new RedirectInterceptor_MembersInjector(logProvider, taskStateProvider, urlInterceptManagerProvider, interceptUrlHandlerProvider);
    }

    public static void injectLog(RedirectInterceptor instance, Provider<Logger> log) {
        instance.log = log;
    }

    public static void injectTaskState(RedirectInterceptor instance, TaskInfoManager taskState) {
        instance.taskState = taskState;
    }

    public static void injectUrlInterceptManager(RedirectInterceptor instance, Provider<UrlInterceptManager> urlInterceptManager) {
        instance.urlInterceptManager = urlInterceptManager;
    }

    @Override
    public void injectMembers(RedirectInterceptor instance) {
        injectLog(instance, logProvider);
        injectTaskState(instance, taskStateProvider.get());
        injectUrlInterceptManager(instance, urlInterceptManagerProvider);
    }
}
