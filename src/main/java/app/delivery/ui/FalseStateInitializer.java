/*
 * Creates a new Compose state holding false on each call. Structural equality means that writing
 * an equal value is not a change.
 */
package app.delivery.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateInitializer implements Function0 {
    public FalseStateInitializer() {
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
