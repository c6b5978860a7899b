/*
 * Zero-argument factory: kind 0 creates a fresh MutableState holding false with structural
 * equality, so each call yields a new state object; any other kind returns Unit.
 */
package jaldelin.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultFalseAction implements Function0 {
    public final int kind;

    public DefaultFalseAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
