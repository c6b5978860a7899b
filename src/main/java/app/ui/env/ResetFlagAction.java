/*
 * Writes Boolean.FALSE into the captured MutableState on each invoke. Calling it again leaves the
 * value false, and the result is always Unit.
 */
package app.ui.env;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState onConfirm;

    public ResetFlagAction(MutableState mutableState2) {
        this.onConfirm = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onConfirm.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
