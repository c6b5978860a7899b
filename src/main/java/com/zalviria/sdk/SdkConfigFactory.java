/*
 * Dagger factory whose get returns a freshly constructed and injected Analytics object. It
 * delegates to AppModule3.provideAnalytics with an injector fetched from its provider on every
 * call.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SdkConfigFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<Analytics>> injectorProvider;

    public SdkConfigFactory(AppModule3 module, Provider<MembersInjector<Analytics>> injector) {
        this.module = module;
        this.injectorProvider = injector;
    }

    public static Analytics provideSdkConfig(AppModule3 module, MembersInjector<Analytics> injector) {
        // A null result from the module raises a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(module.provideAnalytics(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SdkConfigFactory create(
            AppModule3 module,
            Provider<MembersInjector<Analytics>> injector) {
        return new SdkConfigFactory(module, injector);
    }

    public Analytics getSdkConfig() {
        return provideSdkConfig(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getSdkConfig();
    }
}
