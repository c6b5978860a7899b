package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideParseUtils: each get() builds a new ParseUtils and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideParseUtilsFactory implements Factory<ParseUtils> {
    private final AppComponent module;

    private final Provider<MembersInjector<ParseUtils>> injectorProvider;

    public AppComponent_ProvideParseUtilsFactory(AppComponent module, Provider<MembersInjector<ParseUtils>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ParseUtils get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideParseUtilsFactory create(AppComponent module, Provider<MembersInjector<ParseUtils>> injectorProvider) {
        return new AppComponent_ProvideParseUtilsFactory(module, injectorProvider);
    }

    public static ParseUtils provide(AppComponent module, MembersInjector<ParseUtils> injector) {
        return Preconditions.checkNotNull(module.provideParseUtils(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
