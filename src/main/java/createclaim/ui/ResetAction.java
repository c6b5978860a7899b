/*
 * Reset-style action chosen by variant: 0 sets a Boolean MutableState to false, 1 pops two entries
 * from a NavHostController back stack, and any other value resets a PhoneAlertViewModel.
 */
package createclaim.ui;

import androidx.compose.runtime.MutableState;
import app.flags.PhoneAlertViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int variant;
    public final Object target;

    public ResetAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                {
                    NavHostController navController = (NavHostController) this.target;
                    // Called twice to leave two destinations. Each call returns a boolean that is
                    // ignored, so if the stack has too few entries the extra call pops nothing.
                    navController.popBackStack();
                    navController.popBackStack();
                    return Unit.INSTANCE;
                }
            default:
                {
                    PhoneAlertViewModel viewModel = (PhoneAlertViewModel) this.target;
                    viewModel.getResetState().setValue(Boolean.TRUE);
                    viewModel.expandedState.setValue(Boolean.FALSE);
                    viewModel.setInput("", false);
                    // refresh runs last, after the reset flag, the expanded flag and the input
                    // have all been set.
                    viewModel.refresh();
                    return Unit.INSTANCE;
                }
        }
    }
}
