/*
 * Runs one of two UI actions chosen by kind. Kind 0 writes false into a boolean MutableState, and
 * any other kind hides the software keyboard through a SoftwareKeyboardController.
 */
package app.home;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ClearOrDismissLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ClearOrDismissLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.target;
                // A null controller is tolerated: the action then does nothing and still returns
                // Unit.
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
