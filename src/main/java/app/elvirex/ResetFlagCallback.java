package app.elvirex;

import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Always writes false to the captured state and returns Unit.
 */
public final class ResetFlagCallback implements Function0 {
    public final MutableState2 $state;

    public ResetFlagCallback(MutableState2 mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(false);
        return Unit.INSTANCE;
    }
}
