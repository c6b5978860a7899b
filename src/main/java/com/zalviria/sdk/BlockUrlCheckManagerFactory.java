/*
 * Dagger factory that hands out BlockUrlCheckManager instances by asking AppModule2 to build one
 * with a members injector taken from the stored provider. Every get() yields a newly constructed,
 * injected manager.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlockUrlCheckManagerFactory implements Factory {
    private final AppModule2 module;
    private final Provider<MembersInjector<BlockUrlCheckManager>> injectorProvider;

    public BlockUrlCheckManagerFactory(AppModule2 appModule, Provider<MembersInjector<BlockUrlCheckManager>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    /**
     * Dagger's Preconditions throws a NullPointerException carrying this message if the module
     * returns null.
     */
    public static BlockUrlCheckManager provideBlockUrlCheckManager(AppModule2 appModule, MembersInjector<BlockUrlCheckManager> membersInjector) {
        return Preconditions.checkNotNull(appModule.provideBlockUrlCheckManager(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BlockUrlCheckManagerFactory create(AppModule2 appModule, Provider<MembersInjector<BlockUrlCheckManager>> provider) {
        return new BlockUrlCheckManagerFactory(appModule, provider);
    }

    public BlockUrlCheckManager get() {
        // The injector is fetched from its provider on each call and is not cached here.
        return provideBlockUrlCheckManager(this.module, this.injectorProvider.get());
    }

    /**
     * Same result as get(), typed as Object.
     */
    public Object b() {
        return get();
    }
}
