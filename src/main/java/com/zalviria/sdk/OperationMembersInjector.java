package com.zalviria.sdk;

/**
 * Sets only the networking field; subclasses need their own injector for their fields.
 */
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
    public void a(Operation instance) {
        OperationMembersInjector.injectNetworking(instance, this.networking.b());
    }
}
