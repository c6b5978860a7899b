/*
 * Composer callback that redraws SecurityGateToggle with the stored enabled flag and enrollment
 * view model.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.EnrollmentViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
    public final boolean enabled;
    public final EnrollmentViewModel viewModel;

    public ToggleInvoker(boolean enabled, EnrollmentViewModel enrollmentViewModel, int unused) {
        this.enabled = enabled;
        this.viewModel = enrollmentViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are the constant 1, and the enabled value is fixed at construction, so every
        // redraw through this callback passes the value the callback was built with.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SecurityGateScreen.SecurityGateToggle(this.enabled, this.viewModel, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
