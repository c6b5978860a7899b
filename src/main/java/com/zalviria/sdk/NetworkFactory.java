/*
 * Dagger factory that produces PendingSnapshots objects through AppModule2.provideNetwork(). Each
 * get() takes a MembersInjector from the stored provider and returns a newly constructed, injected
 * instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkFactory implements Factory{
    private final AppModule2 module;
    private final Provider<MembersInjector<PendingSnapshots>> injectorProvider;

    public NetworkFactory(AppModule2 appModule, Provider<MembersInjector<PendingSnapshots>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    public static PendingSnapshots provideNetwork(AppModule2 appModule, MembersInjector<PendingSnapshots> membersInjector) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(appModule.provideNetwork(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkFactory create(AppModule2 appModule, Provider<MembersInjector<PendingSnapshots>> provider) {
        return new NetworkFactory(appModule, provider);
    }

    public PendingSnapshots get() {
        return provideNetwork(this.module, this.injectorProvider.get());
    }

    /**
     * Delegates to get(); the result is typed as Object.
     */
    public Object b() {
        return get();
    }
}
