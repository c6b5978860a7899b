/*
 * Sets a captured MutableState to false whenever it is invoked; kind is stored and switched on,
 * but every value, including 0 and 1, ends with the same false assignment.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDialogAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResetDialogAction(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
