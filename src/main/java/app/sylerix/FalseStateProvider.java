package app.sylerix;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Factory producing a fresh mutable state that starts false.
 */
public final class FalseStateProvider implements Function0 {
    @Override
    public Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
