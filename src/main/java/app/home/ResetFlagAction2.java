/*
 * Action with no arguments whose kind decides what target is. For kind 0, target is a MutableState
 * that gets set to false. For any other kind, target is a SysaTorViewModel whose instructions are
 * loaded in a coroutine on that view model's own scope.
 */
package app.home;

import sysator.SysaTorViewModel;
import sysator.LoadInstructionsTask;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public ResetFlagAction2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean idle = Boolean.FALSE;
                ((MutableState) target).setValue(idle);
                return Unit.INSTANCE;
            default:
                SysaTorViewModel driverViewModel = (SysaTorViewModel) this.target;
                // With a null view model, the action does nothing but return Unit.
                if (driverViewModel != null) {
                    // viewModelScope is cancelled when the view model is cleared, so the load is
                    // tied to the view model's lifetime.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(driverViewModel);
                    LoadInstructionsTask loadAction = new LoadInstructionsTask(driverViewModel, null);
                    CoroutineLauncher.launch(scope, null, null, loadAction, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
