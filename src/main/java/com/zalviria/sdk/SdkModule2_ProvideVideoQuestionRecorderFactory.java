package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.videoquestion.VideoQuestionParser;

/**
 * Factory over SdkModule2#provideVideoQuestionRecorder: each get() builds a new VideoQuestionParser and runs the injector from the provider on it.
 */
public final class SdkModule2_ProvideVideoQuestionRecorderFactory implements Factory<VideoQuestionParser> {
    private final SdkModule2 module;

    private final Provider<MembersInjector<VideoQuestionParser>> injectorProvider;

    public SdkModule2_ProvideVideoQuestionRecorderFactory(SdkModule2 module, Provider<MembersInjector<VideoQuestionParser>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public VideoQuestionParser get() {
        return provide(module, injectorProvider.get());
    }

    public static SdkModule2_ProvideVideoQuestionRecorderFactory create(SdkModule2 module, Provider<MembersInjector<VideoQuestionParser>> injectorProvider) {
        return new SdkModule2_ProvideVideoQuestionRecorderFactory(module, injectorProvider);
    }

    public static VideoQuestionParser provide(SdkModule2 module, MembersInjector<VideoQuestionParser> injector) {
        return Preconditions.checkNotNull(module.provideVideoQuestionRecorder(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
