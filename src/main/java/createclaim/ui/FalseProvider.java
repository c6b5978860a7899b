package createclaim.ui;

import kotlin.jvm.functions.Function0;

import F0.y1_2;

/**
 * Supplies a fresh state holder that starts as false each time it is invoked.
 */
public final class FalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
