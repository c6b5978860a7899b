/*
 * Each invoke creates a new MutableState holding false, compared by structural equality. Two calls
 * yield two independent states.
 */
package app.screens.actions;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
    }
}
