/*
 * Creates a new MutableState holding false with structural equality each time it is invoked; no
 * state is kept between calls.
 */
package jaldelin.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
