/*
 * Supplier action: kind 0 makes a fresh MutableState holding false with structural equality, so
 * each invocation returns a new, independent state; other kinds just return Unit.
 */
package app.payment.charges;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueAction implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }

    public DefaultValueAction(int kind) {
        this.kind = kind;
    }
}
