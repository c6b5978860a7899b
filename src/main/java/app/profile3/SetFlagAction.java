package app.profile3;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that writes true into the shared flag state, the counterpart of ResetFlagAction.
 */
public final class SetFlagAction implements Function0 {
    public final MutableState2 flagState;

    public SetFlagAction(MutableState2 flagState) {
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // It always writes true, so calling it again has no further effect on the value.
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
