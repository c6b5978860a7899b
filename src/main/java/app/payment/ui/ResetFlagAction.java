/*
 * Sets the captured Boolean MutableState to false on each call; calling it again leaves it false.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetFlagAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;

    public ResetFlagAction(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
