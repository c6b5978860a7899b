/*
 * No-argument callback with two modes over one captured Object. Mode 0 treats it as a MutableState
 * and sets it to false; other modes read from it as a TextFieldSelectionState.
 */
package app.ui.delivery;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object state;

    /**
     * The int sets the mode and decides how state is cast in invoke.
     */
    public /* synthetic */ StateLambda(Object obj, int i) {
        this.mode = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Returns the field's visual text rather than Unit.
                return ((TextFieldSelectionState) this.state).getTextFieldState$foundation().getVisualText();
        }
    }
}
