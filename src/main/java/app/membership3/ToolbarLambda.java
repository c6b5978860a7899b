/*
 * For a non-zero kind, tells the decorator node's selection state to show the Selection text
 * toolbar. For kind 0, sets firstNameClearVisible to false and then sets the first name to an
 * empty string. Both paths return Unit.
 */
package app.membership3;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 expects a NameEditViewModel. Every non-zero kind expects a TextFieldDecoratorModifierNode.
 */
public final class ToolbarLambda implements Function0 {
    public final int kind;
    public final java.lang.Object viewModel;
    public ToolbarLambda(java.lang.Object a, int i) {
        this.kind = i;
        this.viewModel = a;
    }

    @Override
    public final java.lang.Object invoke() {
        if(this.kind != 0) {
            ((TextFieldDecoratorModifierNode) this.viewModel).getTextFieldSelectionState().updateTextToolbarState(TextToolbarState.Selection);
        }
        else {
            NameEditViewModel nameEditViewModel = (NameEditViewModel) this.viewModel;
            nameEditViewModel.firstNameClearVisible.setValue(Boolean.FALSE);
            // The flag is cleared before the name is emptied, matching the middle-name and
            // last-name resets in this package.
            nameEditViewModel.setFirstName("");
        }
        return Unit.INSTANCE;
    }
}
