package createclaim.ui;

import kotlin.jvm.functions.Function0;

import F0.y1_2;

/**
 * Creates a fresh state object starting at false each time it is invoked.
 */
public final class FalseStateProvider implements Function0 {
    @Override
    public final Object invoke() {
        return y1_2.g(Boolean.FALSE);
    }
}
