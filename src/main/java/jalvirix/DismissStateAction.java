/*
 * Callback that stores Boolean.FALSE into the captured MutableState on each call. It holds no
 * other state and returns Unit.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStateAction implements Function0 {

    public final MutableState state;

    public DismissStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
