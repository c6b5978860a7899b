package app.tracking.details;

import F0.L1_2;
import F0.u0_2;

import i4.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of state must fit kind: c_2 for 0, u0_2 for anything else.
 */
public final class ValueOrResetAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final L1_2 state;

    public ValueOrResetAction(L1_2 state, int kind) {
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
                u0_2 mutableState = (u0_2) this.state;
                // Resetting always stores FALSE.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
