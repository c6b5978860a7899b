/*
 * Dagger factory producing VideoPostUploader objects through AppModule2.provideVideoEncoder().
 * Each get() pulls a MembersInjector from the stored provider and returns a newly built, injected
 * instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoEncoderFactory implements Factory{
    private final AppModule2 module;
    private final Provider<MembersInjector<VideoPostUploader>> injectorProvider;

    public VideoEncoderFactory(AppModule2 appModule, Provider<MembersInjector<VideoPostUploader>> provider) {
        this.module = appModule;
        this.injectorProvider = provider;
    }

    public static VideoEncoderFactory create(AppModule2 appModule, Provider<MembersInjector<VideoPostUploader>> provider) {
        return new VideoEncoderFactory(appModule, provider);
    }

    /**
     * Dagger's Preconditions throws a NullPointerException with this message if the module returns
     * null.
     */
    public static VideoPostUploader provideVideoEncoder(AppModule2 appModule, MembersInjector<VideoPostUploader> membersInjector) {
        return Preconditions.checkNotNull(appModule.provideVideoEncoder(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached, so each call yields a different object.
     */
    public VideoPostUploader get() {
        return provideVideoEncoder(this.module, this.injectorProvider.get());
    }

    /**
     * Same result as get(), typed as Object.
     */
    public Object b() {
        return get();
    }
}
