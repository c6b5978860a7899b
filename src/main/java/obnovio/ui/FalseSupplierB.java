package obnovio.ui;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that yields a fresh mutable state starting at false on each call.
 */
public final class FalseSupplierB implements Function0 {
    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
