/*
 * A Function0 that writes Boolean.TRUE into the captured MutableState, so composables reading the
 * flag recompose. It returns Unit.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final MutableState flagState;

    public SetFlagAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
