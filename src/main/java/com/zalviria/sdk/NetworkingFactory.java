/*
 * Supplies HttpClient instances by asking FactoryModule to build and inject a new client on each
 * provide call. The members injector is fetched from the provider at the time of that call. A null
 * from the module becomes an exception carrying the given message, and get routes the untyped
 * Factory interface through provide.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkingFactory implements Factory {
    private final FactoryModule module;
    private final Provider<MembersInjector<HttpClient>> provider;

    public NetworkingFactory(FactoryModule module, Provider<MembersInjector<HttpClient>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static HttpClient provideNetworking(FactoryModule module, MembersInjector<HttpClient> membersInjector) {
        return Preconditions.checkNotNull(module.provideNetworking(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkingFactory create(FactoryModule module, Provider<MembersInjector<HttpClient>> provider) {
        return new NetworkingFactory(module, provider);
    }

    public HttpClient provide() {
        return NetworkingFactory.provideNetworking(module, provider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
