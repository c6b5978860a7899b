package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocal;

public final class p0_2 implements Function0 {
    public p0_2() {
    }

    @Override
    public Object invoke() {
        // Reads q0_2.a, which initializes that class, then returns N_2.a whatever the local holds.
        CompositionLocal local = q0_2.a;
        return N_2.a;
    }
}
