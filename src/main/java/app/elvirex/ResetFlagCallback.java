/*
 * Writes false into a captured MutableState on every call and returns Unit.
 */
package app.elvirex;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagCallback implements Function0 {
    public final MutableState $state;

    public ResetFlagCallback(MutableState mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(false);
        return Unit.INSTANCE;
    }
}
