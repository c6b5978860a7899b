package createclaim.ui;

import kotlin.jvm.functions.Function0;

import runtime.StateFactory;

/**
 * Supplies a fresh state holder that starts as false each time it is invoked.
 */
public final class FalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
