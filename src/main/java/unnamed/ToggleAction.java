/*
 * Flips the shared Boolean state on each call and runs the callback only when the new value is
 * true. The argument must be a non-null Boolean but is otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function1 {
    public final MutableState state;
    public final Function0 fn;

    public ToggleAction(MutableState state2, Function0 fn2) {
        this.state = state2;
        this.fn = fn2;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        if (((Boolean) state.getValue()).booleanValue()) {
            this.fn.invoke();
        }
        return Unit.INSTANCE;
    }
}
