package app.tracking.details;

import androidx.compose.runtime.MutableState;

import i4.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of state must fit kind: c_2 for 0, u0_2 for anything else.
 */
public final class ValueOrResetAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final MutableState state;

    public ValueOrResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c_2 valueHolder = (c_2) this.state;
                // Returns whatever b() returns rather than Unit.
                return valueHolder.b();
            default:
                MutableState mutableState = (MutableState) this.state;
                // Resetting always stores FALSE.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
