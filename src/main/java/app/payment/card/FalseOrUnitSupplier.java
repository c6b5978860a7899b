/*
 * Factory lambda whose result depends on the variant. Variant 0 creates a fresh MutableState
 * initialised to false with structural equality. Every other variant returns Unit.
 */
package app.payment.card;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseOrUnitSupplier implements Function0 {
    public final int $variant;

    public FalseOrUnitSupplier(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
