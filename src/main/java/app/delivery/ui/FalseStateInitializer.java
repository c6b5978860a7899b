package app.delivery.ui;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Initial value for a remembered flag that starts hidden.
 */
public final class FalseStateInitializer implements Function0 {
    public FalseStateInitializer() {
    }

    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
