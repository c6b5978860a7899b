/*
 * No-argument callback chosen by kind. Kind 0 toggles the expanded flag on a RalvaBexState. Kind 1
 * passes an empty string to a Function1 target. Any other kind computes a magnifier center for a
 * text field magnifier node and returns it as a new T0.e_2 instead of Unit.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;

import app.ralvabex.RalvaBexState;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionMagnifierAction implements Function0 {
    public final int kind;
    public final Object target;

    public SelectionMagnifierAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        T0.e_2 center;
        switch (this.kind) {
            case 0:
                MutableState expandedState = ((RalvaBexState) this.target).expanded;
                // This reads and then writes, so two calls in a row restore the original value,
                // e.g. false→true→false. A null value throws on unboxing.
                expandedState.setValue(Boolean.valueOf(!((Boolean) expandedState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
            default:
                TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = (TextFieldMagnifierNodeImpl28) this.target;
                // A position is computed only when the node is visible or the selection state's
                // current value is Touch. Otherwise the fixed constant below is returned.
                if (textFieldMagnifierNodeImpl28.visible || ((TextFieldSelectionState.a_2) textFieldMagnifierNodeImpl28.textFieldSelectionState.r.getValue()) == TextFieldSelectionState.a_2.Touch) {
                    // The position comes from the field state, the selection state, the layout
                    // state and the node's magnifier size, packed into one long.
                    long position = w0.d_2.a(textFieldMagnifierNodeImpl28.textFieldState, textFieldMagnifierNodeImpl28.textFieldSelectionState, textFieldMagnifierNodeImpl28.textLayoutState, TextFieldMagnifierNodeImpl28._access$getMagnifierSize_YbymL2g(textFieldMagnifierNodeImpl28));
                    center = new T0.e_2(position);
                } else {
                    // Unspecified position: the magnifier is hidden
                    center = new T0.e_2(9205357640488583168L);
                }
                return center;
        }
    }
}
