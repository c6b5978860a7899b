/*
 * Supplies a new MutableState holding false when x is 0, and Unit for any other x.
 */
package app.navigation.screens;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseOrUnitSupplier2 implements Function0 {
    // Selects which value this lambda returns.
    public final int x;

    public FalseOrUnitSupplier2(int i) {
        this.x = i;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                // Each call makes a new state; with structural equality, setting an equal Boolean
                // again does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
