/*
 * Sets the shared Boolean state to false when invoked. Both branches of type do the same thing, so
 * every type value gives the same result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleResetAction implements Function0 {
    public final int type;
    public final MutableState state;

    public ToggleResetAction(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                state.setValue(false);
                return Unit.INSTANCE;
            default:
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
