package app.sylerix;

import app.runtime.StateFactory;

import kotlin.jvm.functions.Function0;

/**
 * Factory producing a fresh mutable state that starts false.
 */
public final class FalseStateProvider implements Function0 {
    @Override
    public Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
