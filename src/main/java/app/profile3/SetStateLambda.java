/*
 * Writes a fixed value into a captured Compose MutableState, chosen by variant: 0 writes true, and
 * any other value writes an empty string.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateLambda implements Function0 {

    public final int variant;
    public final MutableState state;

    public SetStateLambda(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 1 and variant -1 both write "", so for those variants the state must hold a
        // String.
        switch (this.variant) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
