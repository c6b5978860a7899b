/*
 * Function0 that returns Unit for kind 0, and for any other kind a new Compose MutableState
 * holding false with structural equality.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanDefaultLambda implements Function0 {
    public final int kind;
    public BooleanDefaultLambda(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            default: return SnapshotStateKt.mutableStateOf( Boolean.FALSE , SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
