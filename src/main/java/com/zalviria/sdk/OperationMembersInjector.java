/*
 * Sets the HttpClient field that Operation.execute needs, taking one client from the provider per
 * injection. ActionOperationMembersInjector also calls the static injectNetworking to set the
 * inherited field.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OperationMembersInjector implements MembersInjector<Operation> {
    private final Provider<HttpClient> networking;

    public OperationMembersInjector(Provider<HttpClient> networking) {
        this.networking = networking;
    }

    public static MembersInjector<Operation> create(Provider<HttpClient> networking) {
        return new OperationMembersInjector(networking);
    }

    public static void injectNetworking(Operation instance, HttpClient networking) {
        instance.networking = networking;
    }

    @Override
    public void injectMembers(Operation instance) {
        OperationMembersInjector.injectNetworking(instance, this.networking.get());
    }
}
