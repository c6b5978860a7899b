package jaldelin.ui;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new mutable state that starts at false.
 */
public final class FalseStateAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
