package app.shipping3;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Factory that supplies the initial value false to SnapshotStateKt.mutableStateOf.
 */
public final class DefaultFalseStateFactory implements Function0 {
    @Override public Object invoke() {
        Boolean bool = Boolean.valueOf(false);
        return SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    }
}
