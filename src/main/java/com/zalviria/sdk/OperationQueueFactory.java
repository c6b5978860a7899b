/*
 * Supplies SyncHttpOperationQueue instances by having FactoryModule create and inject a new queue
 * on each provide call, using a members injector fetched from the provider at that time. Because
 * every call yields a separate queue, pending operations and the session id are shared only among
 * callers that hold the same instance. A null from the module becomes an exception.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OperationQueueFactory implements Factory {
    private final FactoryModule module;
    private final Provider<MembersInjector<SyncHttpOperationQueue>> provider;

    public OperationQueueFactory(FactoryModule module, Provider<MembersInjector<SyncHttpOperationQueue>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OperationQueueFactory create(FactoryModule module, Provider<MembersInjector<SyncHttpOperationQueue>> provider) {
        return new OperationQueueFactory(module, provider);
    }

    public static SyncHttpOperationQueue provideOperationQueue(FactoryModule module, MembersInjector<SyncHttpOperationQueue> membersInjector) {
        return Preconditions.checkNotNull(module.provideOperationQueue(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SyncHttpOperationQueue provide() {
        return OperationQueueFactory.provideOperationQueue(module, provider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
