/*
 * Callback that sets the held boolean MutableState to false whenever it is invoked. The stored
 * kind value is used to select a branch.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagOrNullCallback implements Function0 {
    public final int kind;
    public final MutableState state;

    public ClearFlagOrNullCallback(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind set the state to false, so the kind value does not change
        // the result.
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
