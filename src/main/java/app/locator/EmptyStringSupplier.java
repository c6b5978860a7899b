package app.locator;

import F0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 supplies a state starting at an empty string; any other index returns Unit rather than a
 * state, so callers must pick index 0 to get a state.
 */
public final class EmptyStringSupplier implements Function0 {

    public final int index;

    public EmptyStringSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return y1_2.g((Object) "");
            default:
                return Unit.INSTANCE;
        }
    }
}
