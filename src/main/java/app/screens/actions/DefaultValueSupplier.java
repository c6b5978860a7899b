/*
 * For kind 0, returns a new MutableState holding false that uses structural equality, so writing
 * an equal value does not count as a change. Every other kind returns Unit instead. Each call
 * builds a separate state.
 */
package app.screens.actions;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
