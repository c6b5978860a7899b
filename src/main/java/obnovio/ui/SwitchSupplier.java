/*
 * With classId 0, each invocation returns a fresh MutableState holding false with structural
 * equality. Any other classId returns Unit and creates no state.
 */
package obnovio.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int classId;

    public SwitchSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // Non-zero ids, negatives included, end here.
            default:
                return Unit.INSTANCE;
        }
    }
}
