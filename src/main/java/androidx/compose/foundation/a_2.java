package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final b_2 a;

    public a_2(b_2 owner) {
        this.a = owner;
    }

    @Override
    public Object invoke() {
        // Always returns TRUE once g has run, whatever g returns.
        this.a.g.invoke();
        return Boolean.TRUE;
    }
}
