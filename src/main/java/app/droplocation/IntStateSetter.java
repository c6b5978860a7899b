package app.droplocation;

import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the received integer into the wrapped mutable state.
 */
public final class IntStateSetter implements Function1 {
    /**
     * Fails with ClassCastException if the argument is not an Integer, and with
     * NullPointerException on null from the unboxing above.
     */
    public final MutableState2 state;

    public IntStateSetter(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object selected) {
        ((Integer) selected).intValue();
        state.setValue((Integer) selected);
        return Unit.INSTANCE;
    }
}
