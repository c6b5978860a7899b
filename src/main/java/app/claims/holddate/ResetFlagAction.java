/*
 * Lambda that sets the captured MutableState to false each time it is invoked and returns Kotlin's
 * Unit; repeated calls leave it false.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {

    public final MutableState flagState;

    public ResetFlagAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
