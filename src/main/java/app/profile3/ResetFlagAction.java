package app.profile3;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that writes false into the shared flag state.
 */
public final class ResetFlagAction implements Function0 {
    public final MutableState2 flagState;

    public ResetFlagAction(MutableState2 flagState) {
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // It always writes false, whatever the current value is, so repeated calls leave the state
        // unchanged.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
