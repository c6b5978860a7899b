/*
 * Kind 0 pops one entry off a NavHostController's back stack; any other kind clears a
 * ProfilePhoneViewModel's loading flag by setting it to false. The target passed in must match the
 * kind, or the cast throws.
 */
package app.ui.lambdas;

import androidx.navigation.NavHostController;
import phoneverify.ProfilePhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State helpers for Compose UI.
 */
public final class StateResetLambda implements Function0 {
    public final int kind;
    public final Object target;

    public StateResetLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((ProfilePhoneViewModel) this.target).isLoading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
