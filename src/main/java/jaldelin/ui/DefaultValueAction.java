/*
 * Kind 0 produces a new MutableState initialised to false under structural equality, so writing an
 * equal value does not count as a change; kind 1 and every other kind return Unit.
 */
package jaldelin.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueAction implements Function0 {
    public final int kind;

    public DefaultValueAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
