/*
 * Creates a fresh Compose mutable state that starts at false. Structural equality means writing an
 * equal value is not treated as a change.
 */
package app.payment.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultFalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
