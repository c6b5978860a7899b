/*
 * Click callback that sets the captured MutableState to true, then launches BackArrowTracking for
 * the view model on the given coroutine scope.
 */
package app.brineren;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAndLaunchHandler implements Function0 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final SysaTorViewModel viewModel;

    public ToggleAndLaunchHandler(MutableState state, CoroutineScope scope, SysaTorViewModel viewModel) {
        this.state = state;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Sets true rather than toggling, so repeated calls leave the state true.
        this.state.setValue(Boolean.TRUE);
            SysaTorViewModel vm = this.viewModel;
        // The launch follows the state change, so the flag is already true when tracking starts.
        CoroutineLauncher.INSTANCE.launch(this.scope, (scope, continuation) -> {
            new BackArrowTracking(vm).run();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
