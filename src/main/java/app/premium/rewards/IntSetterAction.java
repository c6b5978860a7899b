/*
 * Writes a fixed int into a Compose MutableIntState each time it is invoked, so repeated calls
 * write the same value again.
 */
package app.premium.rewards;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntSetterAction implements Function0 {
    public final int intValue;
    public final MutableIntState target;

    public IntSetterAction(int intValue, MutableIntState target) {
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
