package app.tracking.details;

import app.compose.MutableStateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that always writes false into the state it holds, whatever that state was before.
 */
public final class ResetFlagAction implements Function0 {
    public final MutableStateValue state;

    public ResetFlagAction(MutableStateValue state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
