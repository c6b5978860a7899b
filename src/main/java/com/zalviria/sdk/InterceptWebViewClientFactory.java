/*
 * Supplies an InterceptWebViewClient on each get() by pulling an injector from the provider and
 * handing it to InterceptModule, which constructs and injects the client. The module and provider
 * are fixed at construction; create is a static shorthand for the constructor.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.intercept.InterceptWebViewClient;

public final class InterceptWebViewClientFactory implements Factory<InterceptWebViewClient> {
    private InterceptModule module;
    private Provider<MembersInjector<InterceptWebViewClient>> provider;

    public InterceptWebViewClientFactory(InterceptModule module, Provider<MembersInjector<InterceptWebViewClient>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static InterceptWebViewClientFactory create(InterceptModule module, Provider<MembersInjector<InterceptWebViewClient>> provider) {
        return new InterceptWebViewClientFactory(module, provider);
    }

    public static InterceptWebViewClient provideInterceptWebViewClient(InterceptModule interceptModule, MembersInjector<InterceptWebViewClient> membersInjector) {
        // A null from the module is turned into a NullPointerException with this message, so get()
        // never returns null.
        return Preconditions.checkNotNull(interceptModule.provideInterceptWebViewClient(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InterceptWebViewClient get() {
        return provideInterceptWebViewClient(this.module, this.provider.get());
    }
}
