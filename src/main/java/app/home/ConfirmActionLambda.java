/*
 * On invocation, sets the shared MutableState to true and only then runs the confirm callback, so
 * the flag is already set while that callback runs.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmActionLambda implements Function0 {
    public final MutableState stateHolder;
    public final Function0 onConfirm;

    public ConfirmActionLambda(MutableState stateHolder, Function0 onConfirm) {
        this.stateHolder = stateHolder;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.stateHolder.setValue(Boolean.TRUE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
