/*
 * A Function0 whose effect and return type depend on kind. Kind 0 calls navigateUp on a
 * NavHostController and returns Unit. Any other kind puts a text field's selection manager into
 * selection mode and returns Boolean.TRUE.
 */
package app.verifyidentity.ui;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizDismissAction implements Function0 {
    public final int kind;
    /**
     * Must be a NavHostController for kind 0 or a CoreTextFieldSemanticsModifierNode otherwise,
     * checked only by the casts in invoke.
     */
    public final Object target;

    public QuizDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigateUp();
                break;
            // This branch returns inside the switch, so it yields Boolean.TRUE instead of reaching
            // the Unit return below.
            default:
                ((CoreTextFieldSemanticsModifierNode) this.target).getManager().enterSelectionMode$foundation(true);
                return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
