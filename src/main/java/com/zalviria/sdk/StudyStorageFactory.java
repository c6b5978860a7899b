/*
 * Supplies SurveyManager instances. Each provide call fetches a members injector from the provider
 * and has FactoryModule build, inject and start a new manager. A null from the module becomes an
 * exception carrying the given message, and get routes the untyped Factory interface through
 * provide.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StudyStorageFactory implements Factory {
    private final FactoryModule module;
    private final Provider<MembersInjector<SurveyManager>> provider;

    public StudyStorageFactory(FactoryModule module, Provider<MembersInjector<SurveyManager>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StudyStorageFactory create(FactoryModule module, Provider<MembersInjector<SurveyManager>> provider) {
        return new StudyStorageFactory(module, provider);
    }

    public static SurveyManager provideStudyStorage(FactoryModule module, MembersInjector<SurveyManager> membersInjector) {
        return Preconditions.checkNotNull(module.provideStudyStorage(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SurveyManager provide() {
        return StudyStorageFactory.provideStudyStorage(module, provider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
