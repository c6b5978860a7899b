/*
 * Performs one of two actions on an untyped target, selected by mode. It either reads map options
 * from a pick-up state, or clears a sign-up view model's submitInProgress flag and re-enables
 * agreements.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pickup.state.PickUpLocationState;
import app.emailverification.SignUpViewModel;

public final class TargetActionWrapper implements Function0 {
    public final Object target;
    public final int mode;

    public TargetActionWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Returns the state's googleMapOptions instead of Unit. The target must be a
                // PickUpLocationState here.
                return ((PickUpLocationState) this.target).googleMapOptions;
            }
            default: {
                // Any mode other than 0 treats target as a SignUpViewModel. submitInProgress is
                // cleared before agreements are enabled.
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                signUpViewModel.submitInProgress.setValue(Boolean.valueOf(false));
                signUpViewModel.setAgreementsEnabled(true);
                return Unit.INSTANCE;
            }
        }
    }
}
