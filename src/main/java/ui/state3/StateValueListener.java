package ui.state3;

import runtime.MutableState2;

import result.ValueListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value to whatever function the state holds at call time. A non-function state
 * value throws.
 */
public final class StateValueListener implements ValueListener {
    public final MutableState2 val$valueState;

    public StateValueListener(MutableState2 valueState) {
        this.val$valueState = valueState;
    }

    @Override
    public final void onValueChanged(Object obj) {
        ((Function1) val$valueState.getValue()).invoke(obj);
    }
}
