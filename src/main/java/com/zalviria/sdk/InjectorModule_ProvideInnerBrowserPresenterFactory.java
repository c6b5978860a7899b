package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over InjectorModule#provideInnerBrowserPresenter: each get() builds a new InnerBrowserPresenter and runs the injector from the provider on it.
 */
public final class InjectorModule_ProvideInnerBrowserPresenterFactory implements Factory<InnerBrowserPresenter> {
    private final InjectorModule module;

    private final Provider<MembersInjector<InnerBrowserPresenter>> injectorProvider;

    public InjectorModule_ProvideInnerBrowserPresenterFactory(InjectorModule module, Provider<MembersInjector<InnerBrowserPresenter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public InnerBrowserPresenter get() {
        return provide(module, injectorProvider.get());
    }

    public static InjectorModule_ProvideInnerBrowserPresenterFactory create(InjectorModule module, Provider<MembersInjector<InnerBrowserPresenter>> injectorProvider) {
        return new InjectorModule_ProvideInnerBrowserPresenterFactory(module, injectorProvider);
    }

    public static InnerBrowserPresenter provide(InjectorModule module, MembersInjector<InnerBrowserPresenter> injector) {
        return Preconditions.checkNotNull(module.provideInnerBrowserPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
