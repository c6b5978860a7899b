/*
 * Sets the captured Compose MutableState to false each time it is invoked and returns Unit;
 * repeated calls leave it false.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagLambda implements Function0 {

    public final MutableState state;

    public ResetFlagLambda(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
