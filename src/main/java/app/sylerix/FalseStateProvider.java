/*
 * Creates a new MutableState holding false on each call, using structural equality, so writing an
 * equal value is not treated as a change.
 */
package app.sylerix;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateProvider implements Function0 {
    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
