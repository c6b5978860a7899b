/*
 * Acts as a one-argument callback with two uses chosen by kind. Kind 0 applies a captured label
 * inside a semantics block through ScreenGuardKt.assertScreenState, and any other kind flips a
 * boolean Compose state.
 */
package app.login;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import androidx.compose.runtime.MutableState;

public final class ToggleSemanticsLambda implements Function1 {
    public final int kind;
    public final Object holder;

    public ToggleSemanticsLambda(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                String label = (String) this.holder;
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) p1;
                // The receiver is passed in three positions alongside the label and the receiver
                // name string.
                ScreenGuardKt.assertScreenState(semanticsScope, "$this$semantics", semanticsScope, label, semanticsScope);
                return Unit.INSTANCE;
            default:
                MutableState toggleState = (MutableState) this.holder;
                ((Boolean) p1).booleanValue();
                // The incoming boolean is ignored and the stored value is negated; a null stored
                // value would throw on unboxing.
                toggleState.setValue(!(Boolean) toggleState.getValue());
                return Unit.INSTANCE;
        }
    }
}
