/*
 * Value listener that forwards each changed value to whichever Function1 the captured MutableState
 * holds at that moment, so replacing the function in the state redirects later events.
 */
package ui.state3;

import androidx.compose.runtime.MutableState;

import result.ValueListener;

import kotlin.jvm.functions.Function1;

public final class StateValueListener implements ValueListener {
    public final MutableState val$valueState;

    public StateValueListener(MutableState valueState) {
        this.val$valueState = valueState;
    }

    @Override
    public final void onValueChanged(Object obj) {
        ((Function1) val$valueState.getValue()).invoke(obj);
    }
}
