/*
 * Callback that sets the captured MutableState to Boolean.FALSE each time it runs. Repeated calls
 * leave it false.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {

    public final MutableState state;

    public ClearStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
