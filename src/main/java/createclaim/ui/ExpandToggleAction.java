/*
 * Handles a Boolean change by flipping the shared expanded state, but only when the flag captured
 * at construction is true. The Boolean passed in is unboxed and not otherwise used.
 */
package createclaim.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandToggleAction implements Function1 {
    public final boolean checked;
    public final MutableState expandedState;

    public ExpandToggleAction(MutableState expandedState, boolean z) {
        this.checked = z;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (checked) {
            MutableState expandedState = this.expandedState;
            // The stored value must be a Boolean, or the cast throws before the flip.
            expandedState.setValue(!((Boolean) expandedState.getValue()));
        }
        return Unit.INSTANCE;
    }
}
