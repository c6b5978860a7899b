package com.zalviria.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over BoundsModule#provideStudyProfile; the component caches what it returns.
 */
public final class BoundsModule_ProvideStudyProfileFactory implements Factory<StudyProfile> {
    private final BoundsModule module;

    public BoundsModule_ProvideStudyProfileFactory(BoundsModule module) {
        this.module = module;
    }

    @Override
    public StudyProfile get() {
        return provide(module);
    }

    public static BoundsModule_ProvideStudyProfileFactory create(BoundsModule module) {
        return new BoundsModule_ProvideStudyProfileFactory(module);
    }

    public static StudyProfile provide(BoundsModule module) {
        return Preconditions.checkNotNull(module.provideStudyProfile(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
