package app.navigation.screens;

import app.compose.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new state holding false on each invoke. A fresh state object comes back every call.
 */
public final class FalseValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.stateOf(Boolean.FALSE);
    }
}
