/*
 * Zero-argument action that either writes a fixed Boolean into a Compose MutableState or reads a
 * value back, depending on the kind given at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import supplier.ValueSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {

    /**
     * Picks the branch in invoke: 0 stores false and 1 stores true, and both return Unit.
     */
    public final int kind;
    public final MutableState target;

    public BooleanStateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kinds 0 and 1 set the flag; any other kind returns the held value
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return ((ValueSupplier) this.target).get();
        }
    }
}
