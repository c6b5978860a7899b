/*
 * Zero-argument reset or dismiss action whose mode decides how _extra is used. Mode 0 sets a
 * MutableState to false, mode 1 invokes a Function0, and mode 2 pops a navigation back stack. Any
 * other mode hides an onboarding dialog and then notifies the view model.
 */
package app.payment.card;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import onboarding4.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int mode;
    public final Object _extra;

    public ResetAction(Object extra, int mode) {
        this.mode = mode;
        this._extra = extra;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this._extra;
        switch (mode) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                Unit unit = Unit.INSTANCE;
                ((NavHostController) target).popBackStack();
                return unit;
            default:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) target;
                // dialogVisible is cleared before onDialogDismissed runs, so that call happens
                // with the dialog state already false.
                onboardingViewModel.dialogVisible.setValue(Boolean.FALSE);
                onboardingViewModel.onDialogDismissed();
                return Unit.INSTANCE;
        }
    }
}
