package app.callbacks2;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets the captured flag to false each time it runs.
 */
public final class ClearFlagCallback implements Function0 {
    public final MutableState2 state;

    public ClearFlagCallback(MutableState2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
