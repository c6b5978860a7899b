/*
 * Writes false into the captured MutableState and then calls onDismiss. Because the write comes
 * first, the callback runs with the state already false.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeAction implements Function0 {
    public final MutableState $expandedState;
    public final Function0 $onDismiss;

    public DismissAndInvokeAction(MutableState expandedState, Function0 onDismiss) {
        this.$expandedState = expandedState;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf = Boolean.FALSE;
        this.$expandedState.setValue(valueOf);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
