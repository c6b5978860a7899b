package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over SdkModule2#provideVideoQuestionUploadOperation: each get() builds a new VideoQuestionUploadOperation and runs the injector from the provider on it.
 */
public final class SdkModule2_ProvideVideoQuestionUploadOperationFactory implements Factory<VideoQuestionUploadOperation> {
    private final SdkModule2 module;

    private final Provider<MembersInjector<VideoQuestionUploadOperation>> injectorProvider;

    public SdkModule2_ProvideVideoQuestionUploadOperationFactory(SdkModule2 module, Provider<MembersInjector<VideoQuestionUploadOperation>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public VideoQuestionUploadOperation get() {
        return provide(module, injectorProvider.get());
    }

    public static SdkModule2_ProvideVideoQuestionUploadOperationFactory create(SdkModule2 module, Provider<MembersInjector<VideoQuestionUploadOperation>> injectorProvider) {
        return new SdkModule2_ProvideVideoQuestionUploadOperationFactory(module, injectorProvider);
    }

    public static VideoQuestionUploadOperation provide(SdkModule2 module, MembersInjector<VideoQuestionUploadOperation> injector) {
        return Preconditions.checkNotNull(module.provideVideoQuestionUploadOperation(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
