/*
 * Callback form of MutableState.setValue for integers; a null or non-Integer argument throws
 * before the state is touched.
 */
package app.droplocation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the received integer into the wrapped mutable state.
 */
public final class IntStateSetter implements Function1 {
    /**
     * Written on every invoke and never read within this class.
     */
    public final MutableState state;

    public IntStateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object selected) {
        ((Integer) selected).intValue();
        state.setValue((Integer) selected);
        return Unit.INSTANCE;
    }
}
