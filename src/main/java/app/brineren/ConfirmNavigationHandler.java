/*
 * Handles a confirm-and-leave action. It first launches CancelButtonTracking for the view model on
 * the given scope, then either sets hasError when the view model is dirty or ends the trace and
 * pops the back stack.
 */
package app.brineren;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import sysator.SysaTorViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;

public final class ConfirmNavigationHandler implements Function0 {
    public final CoroutineScope scope;
    public final SysaTorViewModel viewModel;
    public final NavHostController navigator;

    public ConfirmNavigationHandler(CoroutineScope scope, SysaTorViewModel viewModel, NavHostController navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        SysaTorViewModel vm = this.viewModel;
        // Launched before the dirty check, so the tracking runs in both outcomes.
        CoroutineLauncher.INSTANCE.launch(this.scope, (scope, continuation) -> {
            new CancelButtonTracking(vm).run();
            return Unit.INSTANCE;
        });
        // Unsaved changes raise the error flag and, because nothing is popped, leave the user on
        // the current destination.
        if (((Boolean) vm.isDirty().getValue()).booleanValue()) {
            vm.getHasError().setValue(Boolean.TRUE);
        } else {
            TraceContext tc = TraceContext.Companion.getInstance();
            if (tc != null) {
                tc.endTrace();
            }
            this.navigator.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
