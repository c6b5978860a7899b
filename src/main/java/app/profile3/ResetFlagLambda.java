package app.profile3;

import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that clears a Boolean flag by setting the state to false.
 */
public final class ResetFlagLambda implements Function0 {

    public final MutableState2 state;

    public ResetFlagLambda(MutableState2 state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state must hold a Boolean here, since this writes false into it.
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
