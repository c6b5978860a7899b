package app.deferred;

import client.ClientHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zs.A_2;

public final class DeferredFactory implements Function0 {
    public final int kind;

    public DeferredFactory(int i) {
        this.kind = i;
    }
    /**
     * Kind 0 wraps a new A_2 on every call; other kinds return Unit.a.
     */
    @Override public Object invoke() {
        switch (kind) {
            case 0:
                A_2 provider = new A_2();
                return new ClientHolder(provider);
            default:
                return Unit.INSTANCE;
        }
    }
}
