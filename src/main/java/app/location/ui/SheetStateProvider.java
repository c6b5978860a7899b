/*
 * Factory chosen by kind: kind 0 creates a new mutable state starting at COLLAPSED, and any other
 * kind returns Unit.
 */
package app.location.ui;

import androidx.compose.runtime.SnapshotStateKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.ExpandedType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetStateProvider implements Function0 {
    public final int kind;

    public SheetStateProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Structural equality means setting a value equal to the current one is not a
                // change and triggers no recomposition; each call returns a fresh state object.
                return SnapshotStateKt.mutableStateOf(ExpandedType.COLLAPSED, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
