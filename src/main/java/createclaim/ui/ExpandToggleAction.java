package createclaim.ui;

import composeruntime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checkbox callback that flips the expanded state only while checked is true.
 */
public final class ExpandToggleAction implements Function1 {
    public final boolean checked;
    public final MutableState2 expandedState;

    public ExpandToggleAction(MutableState2 expandedState, boolean z) {
        this.checked = z;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (checked) {
            MutableState2 expandedState = this.expandedState;
            expandedState.setValue(!AddressComposables.isExpanded(expandedState));
        }
        return Unit.INSTANCE;
    }
}
