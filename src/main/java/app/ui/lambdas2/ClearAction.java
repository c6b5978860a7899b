/*
 * Zero-argument action whose behavior depends on kind. Kind 0 navigates up on a NavController, and
 * any other kind calls a one-argument callback with an empty string.
 */
package app.ui.lambdas2;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearAction implements Function0 {

    public final int kind;
    public final Object target;  // NavController (kind 0) | Function1 (kind 1)

    public ClearAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((NavController) target).navigateUp();
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke("");
                return Unit.INSTANCE;
        }
    }
}
