/*
 * No-argument callback that runs the held action and then sets the held state to true.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmActionLambda implements Function0 {
    public final Function0 onAction;
    public final MutableState state;

    public ConfirmActionLambda(MutableState state, Function0 onAction) {
        this.onAction = onAction;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The action runs first, so if it throws, the state is never set to true.
        this.onAction.invoke();
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
