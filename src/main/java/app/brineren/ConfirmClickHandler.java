/*
 * Gates a confirm action on the view model's dirty flag. With unsaved changes it sets hasError and
 * does nothing else; otherwise it ends the active trace and runs the onContinue callback.
 */
package app.brineren;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;

public final class ConfirmClickHandler implements Function0 {
    public final SysaTorViewModel viewModel;
    public final Function0 onContinue;

    public ConfirmClickHandler(SysaTorViewModel viewModel, Function0 onContinue) {
        this.viewModel = viewModel;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke() {
        SysaTorViewModel vm = this.viewModel;
        // isDirty holds a Boolean; when it is true, onContinue is not called, so the caller
        // continues only from a clean state.
        if (((Boolean) vm.isDirty().getValue()).booleanValue()) {
            vm.getHasError().setValue(Boolean.TRUE);
        } else {
            TraceContext tc = TraceContext.Companion.getInstance();
            if (tc != null) {
                tc.endTrace();
            }
            this.onContinue.invoke();
        }
        return Unit.INSTANCE;
    }
}
