package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

/**
 * Factory over SdkModule2#provideVideoQuestionManager: each get() builds a new VideoQuestionManager and runs the injector from the provider on it.
 */
public final class SdkModule2_ProvideVideoQuestionManagerFactory implements Factory<VideoQuestionManager> {
    private final SdkModule2 module;

    private final Provider<MembersInjector<VideoQuestionManager>> injectorProvider;

    public SdkModule2_ProvideVideoQuestionManagerFactory(SdkModule2 module, Provider<MembersInjector<VideoQuestionManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public VideoQuestionManager get() {
        return provide(module, injectorProvider.get());
    }

    public static SdkModule2_ProvideVideoQuestionManagerFactory create(SdkModule2 module, Provider<MembersInjector<VideoQuestionManager>> injectorProvider) {
        return new SdkModule2_ProvideVideoQuestionManagerFactory(module, injectorProvider);
    }

    public static VideoQuestionManager provide(SdkModule2 module, MembersInjector<VideoQuestionManager> injector) {
        return Preconditions.checkNotNull(module.provideVideoQuestionManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
