package app.deferred;

import client.ClientHolder;

import app.ui.ComponentTreeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public final class ClickListenerAdapter implements Function0 {
    public final int kind;
    public final Function0 action;

    public ClickListenerAdapter(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Kind 0 needs action to be a ComponentTreeFactory returning a Call.Factory, else ClassCastException;
     * every other kind runs action and returns Unit.a.
     */
    @Override public Object invoke() {
        switch (kind) {
            case 0:
                Call.Factory factory = (Call.Factory) ((ComponentTreeFactory)this.action).invoke();
                return new ClientHolder(factory);
            case 1:
            default:
                (this.action).invoke();
                return Unit.INSTANCE;
        }
    }
}
