/*
 * No-argument callback over one shared mutable state. Kind 0 sets the state to true and returns
 * Unit. Any other kind returns the state's value as layout coordinates.
 */
package app.home;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import errors.ErrorLogger;

public final class NullableValueGetter implements Function0 {
    public NullableValueGetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the combined actions runs
        switch(this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                LayoutCoordinates value = (LayoutCoordinates)this.state.getValue();
                // A null value is logged, and the call then ends with KotlinNothingValueException
                // instead of returning null.
                if (value == null) {
                    ErrorLogger.logError("Required value was null.");
                    throw new KotlinNothingValueException();
                }

                return value;
        }
    }

    public final int kind;
    public final MutableState state;
}
