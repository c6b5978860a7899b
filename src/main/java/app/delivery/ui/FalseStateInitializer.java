package app.delivery.ui;

import compose.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Initial value for a remembered flag that starts hidden.
 */
public final class FalseStateInitializer implements Function0 {
    public FalseStateInitializer() {
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
