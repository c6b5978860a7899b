package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over InjectorModule#provideSimpleTaskHandler: each get() builds a new SimpleTaskHandler and runs the injector from the provider on it.
 */
public final class InjectorModule_ProvideSimpleTaskHandlerFactory implements Factory<SimpleTaskHandler> {
    private final InjectorModule module;

    private final Provider<MembersInjector<SimpleTaskHandler>> injectorProvider;

    public InjectorModule_ProvideSimpleTaskHandlerFactory(InjectorModule module, Provider<MembersInjector<SimpleTaskHandler>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public SimpleTaskHandler get() {
        return provide(module, injectorProvider.get());
    }

    public static InjectorModule_ProvideSimpleTaskHandlerFactory create(InjectorModule module, Provider<MembersInjector<SimpleTaskHandler>> injectorProvider) {
        return new InjectorModule_ProvideSimpleTaskHandlerFactory(module, injectorProvider);
    }

    public static SimpleTaskHandler provide(InjectorModule module, MembersInjector<SimpleTaskHandler> injector) {
        return Preconditions.checkNotNull(module.provideSimpleTaskHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
