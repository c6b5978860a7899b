package app.home;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The callback runs before the state is set, so it sees the previous selection flag.
 */
public final class SelectionAction implements Function0 {

    public final Function1 onSelect;

    public final String value;

    public final MutableState2 selectedState;

    public SelectionAction(Function1 onSelect, String value, MutableState2 selectedState) {
        this.onSelect = onSelect;
        this.value = value;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.value);
        this.selectedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
