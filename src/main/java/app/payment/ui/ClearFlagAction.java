package app.payment.ui;

import kotlin.Unit;

/**
 * Sets the held state to false; ResetFlagAction does exactly the same.
 */
public final class ClearFlagAction implements kotlin.jvm.functions.Function0 {
    public final compose.MutableState2 state;

    public ClearFlagAction(compose.MutableState2 state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
