/*
 * Creates a fresh Compose state holding 0 on each call. Structural equality means writing an equal
 * value triggers no recomposition.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {

    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    }
}
