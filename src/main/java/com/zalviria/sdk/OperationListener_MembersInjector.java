package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of OperationListener from the component's providers. HttpClient is taken for the component's wiring; OperationListener holds no field for it.
 */
public final class OperationListener_MembersInjector implements MembersInjector<OperationListener> {
    private final Provider<HttpClient> httpClientProvider;

    public OperationListener_MembersInjector(Provider<HttpClient> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static MembersInjector<OperationListener> create(Provider<HttpClient> httpClientProvider) {
        return new OperationListener_MembersInjector(httpClientProvider);
    }

    @Override
    public void injectMembers(OperationListener instance) {
    }
}
