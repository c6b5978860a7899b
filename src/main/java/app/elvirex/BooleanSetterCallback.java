/*
 * A no-argument callback that writes a fixed boolean into a captured Compose MutableState each
 * time it runs, so one class serves both the set and the clear action.
 */
package app.elvirex;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetterCallback implements Function0 {
    // 0 sets the state to true, any other value sets it to false
    public final int $variant;
    public final MutableState $state;

    /**
     * The variant never changes after construction, so a given instance writes the same value on
     * every call.
     */
    public BooleanSetterCallback(MutableState mutableState, int i) {
        this.$variant = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                this.$state.setValue(true);
                break;
            default:
                this.$state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
