package app.screens.actions;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh state holding false each time it is invoked.
 */
public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.valueOf(false));
    }
}
