/*
 * Chooses among three actions by the constructor's index, with the meaning of the stored object
 * set by that same index. Index 0 resets name edit state, index 1 works out which media types a
 * text field accepts, and any other index runs a stored callback.
 */
package app.membership3;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.content.MediaType;
import java.util.Collections;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldStateLambda implements Function0 {
    public final int switching_field;
    /**
     * Cast on each call to a NameEditViewModel, a TextFieldDecoratorModifierNode or a Function0
     * according to the index.
     */
    public final Object object;

    public FieldStateLambda(Object obj, int i) {
        this.switching_field = i;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.object;
                // The third variation's flag goes to false before the fourth variation's text is
                // cleared with an empty string.
                nameEditViewModel.variation3Shown.setValue(Boolean.FALSE);
                nameEditViewModel.onNameVariation4Changed("");
                return Unit.INSTANCE;
            }
            case 1: {
                // A field that receives content accepts every media type, and otherwise text only.
                return ReceiveContentConfigurationKt.getReceiveContentConfiguration((TextFieldDecoratorModifierNode) this.object) != null ? Collections.singleton(MediaType.Companion.getAll()) : Collections.singleton(MediaType.Companion.getText());
            }
            // The callback's own result is discarded and Unit returned instead.
            default: {
                ((Function0) this.object).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
