/*
 * Clears two Boolean flags by setting each to false, the first and then the second.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagsAction implements Function0 {
    public final MutableState firstFlag;
    public final MutableState secondFlag;

    public ResetFlagsAction(MutableState firstFlag, MutableState secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke() {
        // One boxed false is shared by both writes; any earlier value, null included, is replaced.
        Boolean value = Boolean.FALSE;
        this.firstFlag.setValue(value);
        this.secondFlag.setValue(value);
        return Unit.INSTANCE;
    }
}
