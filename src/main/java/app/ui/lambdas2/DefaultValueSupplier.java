package app.ui.lambdas2;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh state that starts at 0 on each call.
 */
public final class DefaultValueSupplier implements Function0 {

    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return y1_2.g(0);
    }
}
