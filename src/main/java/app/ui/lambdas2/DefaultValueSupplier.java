package app.ui.lambdas2;

import composeruntime.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh state that starts at 0 on each call.
 */
public final class DefaultValueSupplier implements Function0 {

    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return StateFactory.createState(0);
    }
}
