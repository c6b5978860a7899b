/*
 * A Function0 that yields either Unit or a new state holder, depending on kind. Kinds 0 and 1
 * return Unit. Any other kind returns a new Compose MutableState that starts as true and uses
 * structural equality.
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyBooleanAction implements Function0 {
    public final int kind;

    public EmptyBooleanAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            default:
                // Each call makes a separate state object, so two invocations never share a value.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
