package app.preferences.ui;

import kotlin.jvm.functions.Function0;

import F0.y1_2;

/**
 * Supplies a new mutable state set to false each time it is invoked.
 */
public final class FalseStateProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
