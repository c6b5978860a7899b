/*
 * Either resets or reads a captured MutableState, depending on kind. A kind of 0 writes false into
 * the state and returns Unit; any other value returns the LayoutCoordinates the state holds. If
 * that value is null, the call is logged and then ends with a KotlinNothingValueException.
 */
package app.home;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;

import errors.ErrorLogger;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableStateGetter implements Function0 {
    public final int kind;
    public final MutableState stateHolder;

    public NullableStateGetter(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                LayoutCoordinates value = (LayoutCoordinates) this.stateHolder.getValue();
                if (value != null) {
                    return value;
                }
                // The error is logged first, so the message is recorded before the exception
                // leaves invoke.
                ErrorLogger.logError("Required value was null.");
                throw new KotlinNothingValueException();
        }
    }
}
