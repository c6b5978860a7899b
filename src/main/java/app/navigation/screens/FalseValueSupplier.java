package app.navigation.screens;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new state holding false on each invoke. A fresh state object comes back every call.
 */
public final class FalseValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
