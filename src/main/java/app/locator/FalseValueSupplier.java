/*
 * Supplies a new mutable Boolean state that starts at false and is compared by structural
 * equality.
 */
package app.locator;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseValueSupplier implements Function0 {

    public final int index;

    public FalseValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same kind of state, so the index does not change the result, and
        // each call returns a separate instance.
        switch (index) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
