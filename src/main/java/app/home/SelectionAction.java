/*
 * Selection handler that passes a fixed string to a callback and then marks a shared state as
 * selected.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {

    public final Function1 onSelect;

    public final String value;

    public final MutableState selectedState;

    public SelectionAction(Function1 onSelect, String value, MutableState selectedState) {
        this.onSelect = onSelect;
        this.value = value;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.value);
        // Set only after onSelect returns, so if the callback throws, the state keeps its old
        // value.
        this.selectedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
