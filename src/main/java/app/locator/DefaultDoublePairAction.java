/*
 * Supplies a new mutable state holding the pair (0.0, 0.0); with structural equality, setting an
 * equal pair is not treated as a change.
 */
package app.locator;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DefaultDoublePairAction implements Function0 {
    @Override
    public final Object invoke() {
        Double zero = 0.0;
        return SnapshotStateKt.mutableStateOf(new Pair<>(zero, zero), SnapshotStateKt.structuralEqualityPolicy());
    }
}
