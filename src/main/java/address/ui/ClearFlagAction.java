/*
 * Callback that sets the held boolean MutableState to false each time it is invoked and returns
 * Unit. Repeated calls leave the state false.
 */
package address.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState flag;

    public ClearFlagAction(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override
    public Object invoke() {
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
