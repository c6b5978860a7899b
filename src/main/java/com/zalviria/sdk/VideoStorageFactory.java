/*
 * Dagger factory producing VideoManager objects through AppModule2.provideVideoStorage(). Each
 * get() pulls a MembersInjector from the stored provider and returns a newly built, injected
 * instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoStorageFactory implements Factory{
    private final AppModule2 module;
    private final Provider<MembersInjector<VideoManager>> injectorProvider;

    public VideoStorageFactory(AppModule2 appModule, Provider<MembersInjector<VideoManager>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    public static VideoStorageFactory create(AppModule2 appModule, Provider<MembersInjector<VideoManager>> provider) {
        return new VideoStorageFactory(appModule, provider);
    }

    /**
     * Dagger's Preconditions throws a NullPointerException with this message if the module returns
     * null.
     */
    public static VideoManager provideVideoStorage(AppModule2 appModule, MembersInjector<VideoManager> membersInjector) {
        return Preconditions.checkNotNull(appModule.provideVideoStorage(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached, so each call yields a different VideoManager.
     */
    public VideoManager get() {
        return provideVideoStorage(this.module, this.injectorProvider.get());
    }

    /**
     * Same result as get(), typed as Object.
     */
    public Object b() {
        return get();
    }
}
