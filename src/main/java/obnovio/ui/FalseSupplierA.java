package obnovio.ui;

import compose.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that yields a fresh mutable state starting at false on each call.
 */
public final class FalseSupplierA implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
