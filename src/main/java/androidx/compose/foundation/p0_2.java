package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocal;

public final class p0_2 implements Function0 {
    public p0_2() {
    }

    @Override
    public Object invoke() {
        // Reads LocalIndication, which initializes IndicationKt, then returns DefaultDebugIndication
        // whatever the local holds.
        CompositionLocal local = IndicationKt.getLocalIndication();
        return DefaultDebugIndication.INSTANCE;
    }
}
