package app.screens.actions;

import runtime.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh state holding false each time it is invoked.
 */
public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.createState(Boolean.valueOf(false));
    }
}
