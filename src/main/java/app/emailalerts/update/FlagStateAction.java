package app.emailalerts.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import F0.y1_2;

// Index 0 creates a state initialised to false; any other index returns Unit.
public final class FlagStateAction implements Function0 {
    public final int index;

    public FlagStateAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return switch (index) {
            // Each call creates a new state starting at false, so callers must keep it, not call
            // this repeatedly.
            case 0 -> y1_2.g(false);
            default -> Unit.INSTANCE;
        };
    }
}
