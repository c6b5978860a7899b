/*
 * Zero-argument callback with two uses chosen by kind. Kind 0 needs a LabelCreatedPageState target
 * and returns a new mutable state holding false under structural equality. Any other kind needs a
 * MutableState target, sets it to false and returns Unit.
 */
package address.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.label.ui.LabelCreatedPageState;

import address.AddressComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedValueFunction implements Function0 {
    public final int kind;
    public final Object target;

    public KindedValueFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LabelCreatedPageState labelCreatedPageState = (LabelCreatedPageState) this.target;
                // Only a null check: a null target throws NullPointerException here, and the
                // state's contents are not read.
                labelCreatedPageState.getClass();
                // Each call creates a separate state object, so two invocations give two
                // independent states.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                MutableState state = (MutableState) this.target;
                int flag = AddressComposables.stableFlag;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
