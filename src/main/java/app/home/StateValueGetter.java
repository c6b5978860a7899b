package app.home;

import androidx.compose.material3.j6_2;
import androidx.compose.material3.k6_2;

import kotlin.jvm.functions.Function0;

/**
 * Reads the current value of the holder's nested state each time it is invoked.
 */
public final class StateValueGetter implements Function0 {
    public final j6_2 stateHolder;

    public StateValueGetter(j6_2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return (k6_2) this.stateHolder.c.h.getValue();
    }
}
