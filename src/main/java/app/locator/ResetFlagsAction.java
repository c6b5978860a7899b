package app.locator;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears both flags to false in one call, for example to dismiss paired dialogs.
 */
public final class ResetFlagsAction implements Function0 {
    public final MutableState2 firstFlag;
    public final MutableState2 secondFlag;

    public ResetFlagsAction(MutableState2 firstFlag, MutableState2 secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.FALSE;
        this.firstFlag.setValue(value);
        this.secondFlag.setValue(value);
        return Unit.INSTANCE;
    }
}
