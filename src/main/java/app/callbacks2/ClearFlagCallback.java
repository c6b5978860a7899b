/*
 * Callback that sets the held boolean state to false on each invocation and returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagCallback implements Function0 {
    public final MutableState state;

    public ClearFlagCallback(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
