package app.emailalerts.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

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
            case 0 -> SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            default -> Unit.INSTANCE;
        };
    }
}
