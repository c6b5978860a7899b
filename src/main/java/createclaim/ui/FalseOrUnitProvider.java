/*
 * Returns a new Boolean state starting at false when switchingField is 0, and Unit for any other
 * value.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class FalseOrUnitProvider implements Function0 {
    public final int switchingField;

    public FalseOrUnitProvider(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // Each call makes a new state object. With structural equality, writing a value
                // equal to the current one does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
