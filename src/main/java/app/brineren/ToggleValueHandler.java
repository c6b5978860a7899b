/*
 * Callback that flips a Boolean MutableState on each call, using its argument only for a Boolean
 * cast.
 */
package app.brineren;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleValueHandler implements Function1 {
    public final MutableState state;

    public ToggleValueHandler(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        MutableState s = this.state;
        // Reads and then writes the state, so true becomes false and false becomes true.
        s.setValue(!((Boolean) s.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
