/*
 * Factory lambda. Variant 0 returns a new MutableState holding the integer 0 with structural
 * equality; any other variant returns Unit.
 */
package app.payment.card;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProvidedValue implements Function0 {
    public final int $variant;

    public ProvidedValue(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
