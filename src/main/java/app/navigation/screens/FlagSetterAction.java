/*
 * Runs one of two actions chosen by x: with 0 it sets a MutableState to true, otherwise it calls a
 * Function1 with false.
 */
package app.navigation.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagSetterAction implements Function0 {
    /**
     * Must be a MutableState when x is 0 and a Function1 otherwise, or the cast in invoke fails.
     */
    public final Object target;
    // Selects which action this lambda runs.
    public final int x;

    public FlagSetterAction(Object obj, int i) {
        this.x = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                break;
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
