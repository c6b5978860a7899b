package com.zalviria.sdk;

/**
 * Each provider builds a new instance and fills its fields through the injector before returning,
 * so callers never see an instance with unset dependencies.
 */
public final class FactoryModule {
    public final HttpClient provideNetworking(MembersInjector<HttpClient> injector) {
        NullChecks.checkParameterIsNotNull(injector, "injector");
        HttpClient networking = new HttpClient();
        injector.a(networking);
        return networking;
    }

    /**
     * Started only after injection, so start() can rely on the injected fields being present.
     */
    public final SurveyManager provideStudyStorage(MembersInjector<SurveyManager> injector) {
        NullChecks.checkParameterIsNotNull(injector, "injector");
        SurveyManager manager = new SurveyManager();
        injector.a(manager);
        manager.start();
        return manager;
    }

    public final SyncHttpOperationQueue provideOperationQueue(MembersInjector<SyncHttpOperationQueue> injector) {
        NullChecks.checkParameterIsNotNull(injector, "injector");
        SyncHttpOperationQueue queue = new SyncHttpOperationQueue();
        injector.a(queue);
        return queue;
    }

    public final ActionOperation provideActionOperation(MembersInjector<ActionOperation> injector) {
        NullChecks.checkParameterIsNotNull(injector, "injector");
        ActionOperation operation = new ActionOperation();
        injector.a(operation);
        return operation;
    }
}
