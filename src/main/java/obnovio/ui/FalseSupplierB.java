/*
 * Each invocation returns a fresh MutableState set to false that uses structural equality.
 */
package obnovio.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseSupplierB implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
