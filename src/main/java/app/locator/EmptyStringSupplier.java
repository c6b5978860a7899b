/*
 * Factory for a text state: index 0 yields a new mutable state holding an empty string, compared
 * by structural equality.
 */
package app.locator;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {

    public final int index;

    public EmptyStringSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return SnapshotStateKt.mutableStateOf((Object) "", SnapshotStateKt.structuralEqualityPolicy());
            // Every other index returns Unit and creates no state.
            default:
                return Unit.INSTANCE;
        }
    }
}
