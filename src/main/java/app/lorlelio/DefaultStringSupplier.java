/*
 * Returns a new MutableState holding the empty string, compared structurally, on every invoke when
 * kind is 0; any other kind returns Unit instead.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultStringSupplier
        implements Function0 {

    public final int kind;

    public DefaultStringSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        }
        return Unit.INSTANCE;
    }
}
