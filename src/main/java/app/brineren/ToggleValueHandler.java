package app.brineren;

import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Flips the captured boolean state and ignores the argument's value.
 */
public final class ToggleValueHandler implements Function1 {
    public final MutableState2 state;

    public ToggleValueHandler(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        MutableState2 s = this.state;
        // The value is read and written in separate steps, so two calls restore the original
        // value.
        s.setValue(!((Boolean) s.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
