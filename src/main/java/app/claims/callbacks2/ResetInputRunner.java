/*
 * Runs one of two view-model actions as a Function0, chosen by kind. Kind 0 launches a coroutine
 * on the LoginViewModel's viewModelScope that emits through EmitEventOne. Any other kind clears a
 * NameEditViewModel name variation and hides a flag. The target is typed ViewModel, so each branch
 * narrows it with a cast.
 */
package app.claims.callbacks2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.address.edit.EmitEventOne;
import app.enrollment2.NameEditViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class ResetInputRunner implements Function0 {
    public final ViewModel target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ResetInputRunner(ViewModel viewModelInstance, int i) {
        kind = i;
        this.target = viewModelInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                // invoke returns Unit right after launch is called. The emit runs inside the
                // launched coroutine with its continuation, within the view model's own scope.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel), null, null, (scope1, continuation) -> new EmitEventOne(loginViewModel).emit(continuation), 3);
                return Unit.INSTANCE;
            default:
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.target;
                // The text is cleared before the visibility flag is set to false, which is the
                // reverse of the order in ClearTextRunner kind 1.
                nameEditViewModel.onNameVariation2Changed("");
                nameEditViewModel.variation1Shown.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
