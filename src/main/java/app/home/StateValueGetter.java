package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;

/**
 * Reads the current value of the holder's nested state each time it is invoked.
 */
public final class StateValueGetter implements Function0 {
    public final SheetState stateHolder;

    public StateValueGetter(SheetState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return (SheetValue) this.stateHolder.getTargetValue();
    }
}
