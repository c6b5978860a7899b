package app.deferred;

import client.ClientHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class DeferredFactory implements Function0 {
    public final int kind;

    public DeferredFactory(int i) {
        this.kind = i;
    }
    /**
     * Kind 0 wraps a new OkHttpClient on every call; other kinds return Unit.a.
     */
    @Override public Object invoke() {
        switch (kind) {
            case 0:
                OkHttpClient provider = new OkHttpClient();
                return new ClientHolder(provider);
            default:
                return Unit.INSTANCE;
        }
    }
}
