/*
 * Runs one of two reset actions chosen by the constructor's index, acting on a single stored
 * object whose type depends on that index.
 */
package app.membership3;

import androidx.compose.runtime.MutableState;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldResetLambda implements Function0 {
    public final int switching_field;
    /**
     * A NameEditViewModel for index 0 and a MutableState for any other index; a mismatch fails the
     * cast when invoked.
     */
    public final Object object;

    public FieldResetLambda(Object obj, int i) {
        this.switching_field = i;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.object;
                // Marks the eighth variation as not shown, then clears the ninth by passing an
                // empty string to its change handler.
                nameEditViewModel.variation8Shown.setValue(Boolean.FALSE);
                nameEditViewModel.onNameVariation9Changed("");
                return Unit.INSTANCE;
            }
            default: {
                ((MutableState) this.object).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
