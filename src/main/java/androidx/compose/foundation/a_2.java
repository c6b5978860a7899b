package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final AbstractClickableNode a;

    public a_2(AbstractClickableNode owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        // Always returns TRUE once onClick has run, whatever it returns.
        this.a.getOnClick().invoke();
        return Boolean.TRUE;
    }
}
