package app.premium.rewards;

import F0.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures a fixed int so the same value is set on the target each time this is invoked.
 */
public final class IntSetterAction implements Function0 {
    public final int intValue;
    public final s0_2 target;

    public IntSetterAction(int intValue, s0_2 target) {
        this.intValue = intValue;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int value = this.intValue;
        this.target.setIntValue(value);
        return Unit.INSTANCE;
    }
}
