package app.payment.card;

import app.state.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Always creates a new Boolean state that starts as false.
 */
public final class FalseSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
