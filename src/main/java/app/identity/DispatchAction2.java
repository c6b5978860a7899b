/*
 * Performs one of three UI actions on a stored target, with kind choosing both the action and the
 * type the target must have. The target is run as a Function0, has its PinRecoveryViewModel
 * activation-code state reset, or navigates up as a NavController.
 */
package app.identity;

import androidx.navigation.NavController;

import quatetor.ActivationCodeState;

import app.userlogin.flow.PinRecoveryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction2 implements Function0 {
    public final int kind;
    /**
     * The runtime type must match kind, or the cast in invoke throws ClassCastException. Kind 1
     * needs a PinRecoveryViewModel, and any kind other than 0 or 1 needs a NavController.
     */
    public final Object target;

    public DispatchAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;

            case 1:
                ((PinRecoveryViewModel) this.target)
                        .getActivationCodeState()
                        .setValue(new ActivationCodeState(false, null, null, null));
                return Unit.INSTANCE;

            default:
                ((NavController) this.target).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
