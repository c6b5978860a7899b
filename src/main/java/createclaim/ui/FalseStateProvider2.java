/*
 * Factory whose result depends on variant: 0 returns Unit, and any other value returns a new
 * MutableState holding false.
 */
package createclaim.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseStateProvider2 implements Function0 {
    public final int variant;

    public FalseStateProvider2(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Each call creates a separate state; under structural equality, writing an equal
                // value is not treated as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
