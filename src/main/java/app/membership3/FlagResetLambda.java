/*
 * Performs one of three resets picked by index: clearing name edit state, running a stored
 * callback, or turning off the note state of a delivery instructions view model.
 */
package app.membership3;

import app.sysator.DeliveryInstructionsViewModel;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetLambda implements Function0 {
    public final int switching_field;
    public final Object object;

    public FlagResetLambda(Object obj, int i) {
        this.switching_field = i;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        // The action is chosen by the index given to the constructor
        switch (this.switching_field) {
            case 0: {
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.object;
                // Marks the seventh variation not shown, then clears the eighth through its change
                // handler.
                nameEditViewModel.variation7Shown.setValue(Boolean.FALSE);
                nameEditViewModel.onNameVariation8Changed("");
                return Unit.INSTANCE;
            }
            // Whatever the stored callback returns is dropped.
            case 1: {
                ((Function0) this.object).invoke();
                return Unit.INSTANCE;
            }
            // getNoteState is called on each invocation, so whichever state object the view model
            // returns at that moment is the one set to false.
            default: {
                ((DeliveryInstructionsViewModel) this.object).getNoteState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
