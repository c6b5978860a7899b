package app.ui.delivery;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 returns Unit; any other kind returns a new state holding false.
public final class KindedResultAction implements Function0 {
    public final int kind;

    public KindedResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Each call creates a new state object, so callers do not share one state.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
