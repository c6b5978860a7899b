/*
 * Zero-argument action with two behaviors, chosen by mode. Mode 0 records the eligibility popup OK
 * tap and hides the alert, as DismissAction does. Any other mode flips a Boolean held in a
 * MutableState and reports the new value to a callback.
 */
package app.ui.lambdas2;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggleAction implements Function0 {

    public final int mode;
    public final Object primary;   // GarbeTorState (mode 0) | Function1 onEdit (mode 1)
    public final Object secondary; // ManageGarbeTor (mode 0) | MutableState2 holding a Boolean (mode 1)

    public SelectionToggleAction(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                GarbeTorState garbeTor = (GarbeTorState) primary;
                ManageGarbeTor navigation = (ManageGarbeTor) secondary;
                ManageMelroNixScreen.trackEligibilityPopupOk(garbeTor);
                navigation.getToggleAlert().invoke(false);
                return Unit.INSTANCE;
            default:
                Function1 onEdit = (Function1) primary;
                MutableState mutableState = (MutableState) secondary;
                // The callback gets the negated value before the state is written. Starting from
                // false, onEdit receives true and the state then becomes true.
                onEdit.invoke(!(Boolean) mutableState.getValue());
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
