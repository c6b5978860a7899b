/*
 * Builds the SDK's core objects. Each provider method creates a new instance, runs the given
 * members injector on it and returns it; the matching factory classes call these methods. For
 * SurveyManager, injection happens before start is called, so its dependencies are in place when
 * it starts.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;

public final class FactoryModule {
    public final HttpClient provideNetworking(MembersInjector<HttpClient> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        HttpClient networking = new HttpClient();
        injector.injectMembers(networking);
        return networking;
    }

    public final SurveyManager provideStudyStorage(MembersInjector<SurveyManager> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        SurveyManager manager = new SurveyManager();
        injector.injectMembers(manager);
        manager.start();
        return manager;
    }

    public final SyncHttpOperationQueue provideOperationQueue(MembersInjector<SyncHttpOperationQueue> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        SyncHttpOperationQueue queue = new SyncHttpOperationQueue();
        injector.injectMembers(queue);
        return queue;
    }

    public final ActionOperation provideActionOperation(MembersInjector<ActionOperation> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        ActionOperation operation = new ActionOperation();
        injector.injectMembers(operation);
        return operation;
    }
}
