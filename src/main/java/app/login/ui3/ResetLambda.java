/*
 * A no-argument callback that acts on its single captured target and returns Unit. The target is
 * cast according to kind, so a MutableState with kind 0, or a NavController with kind 2, fails
 * with a ClassCastException.
 */
package app.login.ui3;

import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLambda implements Function0 {
    // Kinds 0 and 1 act on the navigation target, any other kind clears a boolean state
    public final int kind;

    public final Object target;

    public ResetLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            case 1:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
