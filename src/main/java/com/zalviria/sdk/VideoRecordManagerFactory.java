/*
 * Dagger factory producing VideoRecordManager objects through
 * AppModule2.provideVideoRecordManager(). Each get() pulls a MembersInjector from the stored
 * provider and returns a newly built, fully injected manager.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoRecordManagerFactory implements Factory{

    private final AppModule2 module;
    private final Provider<MembersInjector<VideoRecordManager>> injectorProvider;

    public VideoRecordManagerFactory(AppModule2 module, Provider<MembersInjector<VideoRecordManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Dagger's Preconditions throws a NullPointerException with this message if the module returns
     * null.
     */
    public static VideoRecordManager provideVideoRecordManager(AppModule2 module, MembersInjector<VideoRecordManager> injector) {
        return Preconditions.checkNotNull(module.provideVideoRecordManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoRecordManagerFactory create(AppModule2 module, Provider<MembersInjector<VideoRecordManager>> injector) {
        return new VideoRecordManagerFactory(module, injector);
    }

    public VideoRecordManager get() {
        // Nothing is cached, so each call yields a different manager with its own recording flag.
        return provideVideoRecordManager(module, injectorProvider.get());
    }

    /**
     * Same result as get(), typed as Object.
     */
    public Object b() {
        return get();
    }
}
