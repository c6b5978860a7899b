/*
 * Callback that writes false into the captured MutableState on each invocation; calling it while
 * the state is already false leaves it false and still returns Unit.
 */
package app.shipping3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState state;

    public ResetFlagAction(MutableState state) {
        this.state = state;
    }

    @Override public Object invoke() {
        Boolean bool = Boolean.valueOf(false);
        this.state.setValue(bool);
        return Unit.INSTANCE;
    }
}
