package app.payment.ui;

import kotlin.Unit;

/**
 * Sets the held state to false; ClearFlagAction does exactly the same.
 */
public final class ResetFlagAction implements kotlin.jvm.functions.Function0 {
    public final compose.MutableState2 state;

    public ResetFlagAction(compose.MutableState2 state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
