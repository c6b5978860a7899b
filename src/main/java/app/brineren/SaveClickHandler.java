/*
 * Handles a save click. It launches SaveChangesTracking for the view model on the given scope.
 * Then it records the current leave-at value and code as trace attributes and branches on the
 * dirty flag. A dirty view model records the save action and runs onSave. A clean one ends the
 * trace and pops the back stack. The attributes are added before the branch, so they are recorded
 * in both outcomes.
 */
package app.brineren;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import sysator.SysaTorViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;

public final class SaveClickHandler implements Function0 {
    public final CoroutineScope scope;
    public final SysaTorViewModel viewModel;
    public final Function0 onSave;
    public final NavHostController navigator;

    public SaveClickHandler(CoroutineScope scope, SysaTorViewModel viewModel, Function0 onSave, NavHostController navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        SysaTorViewModel vm = this.viewModel;
        CoroutineLauncher.INSTANCE.launch(this.scope, (scope, continuation) -> {
            new SaveChangesTracking(vm).run();
            return Unit.INSTANCE;
        });
        TraceContext tc = TraceContext.Companion.getInstance();
        if (tc != null) {
            // The state values are cast to String and passed as they are, including null.
            tc.addAttribute("Leave At Value", (String) vm.getLeaveAtValueState().getValue());
        }
        TraceContext tc2 = TraceContext.Companion.getInstance();
        if (tc2 != null) {
            tc2.addAttribute("Leave At Code", (String) vm.getLeaveAtCodeState().getValue());
        }
        // Dirty means there is something to save, so only then is onSave called; with no changes,
        // saving is skipped and the screen closes.
        if (((Boolean) vm.isDirty().getValue()).booleanValue()) {
            TraceContext tc3 = TraceContext.Companion.getInstance();
            if (tc3 != null) {
                tc3.trackAction("Driver Instructions Save Clicked");
            }
            // This branch neither ends the trace nor navigates; anything after the save is left to
            // onSave.
            this.onSave.invoke();
        } else {
            TraceContext tc4 = TraceContext.Companion.getInstance();
            if (tc4 != null) {
                tc4.endTrace();
            }
            this.navigator.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
