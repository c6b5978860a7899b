/*
 * Inverts a Boolean state on each call. It reads the captured State, passes the opposite value to
 * the callback, and then writes that value into the view model's option state.
 */
package app.synorio;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.sysator.DeliveryInstructionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleValueAction implements Function1 {
    public final State stateValue;
    public final DeliveryInstructionsViewModel state;
    public final Function1 onToggle;

    public ToggleValueAction(
            final MutableState stateValue,
            final Function1 onToggle,
            final DeliveryInstructionsViewModel state) {
        this.stateValue = stateValue;
        this.onToggle = onToggle;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p0) {
        ((Boolean) p0).booleanValue();
        // The argument passed in is ignored; the new value comes only from the stored state. The
        // stored value must be a non-null Boolean for this unboxing to work.
        final boolean b = (boolean) this.stateValue.getValue();
        final Function1 function1 = this.onToggle;
        final DeliveryInstructionsViewModel state = this.state;
        // For example, a stored true sends false to onToggle and then sets the option state to
        // false. The callback always runs before the option state is written.
        if (b) {
            final Boolean value = false;
            function1.invoke((Object) value);
            state.getOptionState().setValue(value);
        } else {
            final Boolean value2 = true;
            function1.invoke((Object) value2);
            state.getOptionState().setValue(value2);
        }
        return Unit.INSTANCE;
    }
}
