/*
 * Sets the captured Boolean MutableState to false on each call; repeated calls leave it false.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearFlagAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;

    public ClearFlagAction(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
