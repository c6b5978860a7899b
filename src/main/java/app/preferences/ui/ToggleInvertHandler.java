/*
 * Switch handler that ignores the value it is given and inverts the current enabled state instead:
 * it calls onToggle with the opposite value and writes that same value to the view model's option
 * state.
 */
package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleInvertHandler implements Function1 {
    public final MutableState enabledState;
    public final Function1 onToggle;
    public final DeliveryInstructionsViewModel viewModel;

    public ToggleInvertHandler(MutableState mutableState, Function1 function1, DeliveryInstructionsViewModel deliveryInstructionsViewModel) {
        this.enabledState = mutableState;
        this.onToggle = function1;
        this.viewModel = deliveryInstructionsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The new value comes from enabledState, not from the argument, so if enabledState is
        // true, even a call with true sends false. enabledState itself is not written here.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.onToggle.invoke(Boolean.FALSE);
            this.viewModel.getOptionState().setValue(Boolean.FALSE);
        } else {
            this.onToggle.invoke(Boolean.TRUE);
            this.viewModel.getOptionState().setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
