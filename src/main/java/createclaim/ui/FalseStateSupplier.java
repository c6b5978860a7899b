/*
 * Returns Unit when variant is 0; for any other variant, such as 1 or 5, it creates a new
 * MutableState that starts as false.
 */
package createclaim.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseStateSupplier implements Function0 {
    public final int variant;

    public FalseStateSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Uses structural equality, so setting false again does not notify readers; states
                // are never shared between calls.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
