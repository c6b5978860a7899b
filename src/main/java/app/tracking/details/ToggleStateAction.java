/*
 * Handles a toggle event by reading the current toggle state and sending its opposite both to the
 * captured callback and to the view model's sheet-visibility state.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function1 {
    public final MutableState $toggleState$delegate;
    public final Function1 $onToggle;
    /**
     * Source of the isSheetVisible state that invoke writes to.
     */
    public final TrackingDetailsViewModel this$0;

    public ToggleStateAction(MutableState toggleState, Function1 onToggle, TrackingDetailsViewModel viewModel) {
        this.$toggleState$delegate = toggleState;
        this.$onToggle = onToggle;
        this.this$0 = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object toggled) {
        // The argument is cast and checked but never decides the branch; only the stored toggle
        // state does. A null stored value throws NullPointerException when unboxed.
        MutableState sheetVisible = this.this$0.isSheetVisible;
        ((Boolean) toggled).getClass();
        // Flips the current toggle state and mirrors it into the sheet visibility.
        if ((Boolean) this.$toggleState$delegate.getValue()) {
            // With a stored value of true, false goes to the callback and then to the sheet. This
            // object never writes the toggle state itself; whether it changes is up to onToggle.
            this.$onToggle.invoke(Boolean.FALSE);
            sheetVisible.setValue(Boolean.FALSE);
        } else {
            this.$onToggle.invoke(Boolean.TRUE);
            sheetVisible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
