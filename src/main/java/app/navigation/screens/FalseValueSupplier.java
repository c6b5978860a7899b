/*
 * Returns a new MutableState that starts at false and is compared by structural equality, each
 * time it is invoked.
 */
package app.navigation.screens;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
