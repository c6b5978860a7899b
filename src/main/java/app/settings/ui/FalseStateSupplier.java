/*
 * Supplies a new Compose mutable state set to false with structural equality, creating a fresh
 * instance on each invoke call.
 */
package app.settings.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
