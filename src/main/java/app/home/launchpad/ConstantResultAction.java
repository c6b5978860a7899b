/*
 * Returns a constant result chosen by kind: kind 0 yields Unit, and any other kind yields a
 * MutableState holding false.
 */
package app.home.launchpad;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultAction implements Function0 {
    public final int kind;

    public ConstantResultAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new state object is created on each call, so two calls give two independent
                // states.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
