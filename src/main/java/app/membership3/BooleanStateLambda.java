/*
 * Produces a value when invoked, picked by the index fixed at construction: index 1 creates a
 * fresh snapshot mutable state holding false, while index 0 and any other index just return Unit.
 */
package app.membership3;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateLambda implements Function0 {
    public final int switching_field;

    public BooleanStateLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                // Each call returns a new, separate state object.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
