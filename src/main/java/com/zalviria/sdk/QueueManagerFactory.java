/*
 * Dagger factory producing HttpUploadTask objects via AppModule2.provideQueueManager(). Each get()
 * takes a fresh MembersInjector from the provider and returns a new, injected instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QueueManagerFactory implements Factory {
    private final AppModule2 module;
    private final Provider<MembersInjector<HttpUploadTask>> injectorProvider;

    public QueueManagerFactory(AppModule2 appModule, Provider<MembersInjector<HttpUploadTask>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    public static QueueManagerFactory create(AppModule2 appModule, Provider<MembersInjector<HttpUploadTask>> provider) {
        return new QueueManagerFactory(appModule, provider);
    }

    public static HttpUploadTask provideQueueManager(AppModule2 appModule, MembersInjector<HttpUploadTask> membersInjector) {
        // Preconditions.checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(appModule.provideQueueManager(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public HttpUploadTask get() {
        // No caching here: two get() calls give two different HttpUploadTask objects.
        return provideQueueManager(this.module, this.injectorProvider.get());
    }

    /**
     * Same result as get(), returned as Object.
     */
    public Object b() {
        return get();
    }
}
