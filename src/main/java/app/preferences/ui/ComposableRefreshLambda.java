/*
 * Holds a PreferenceViewModel and the caller's change mask. On each invocation it calls
 * EnrollmentPreferencesKt.RestrictionDialog with them and the supplied Composer.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRefreshLambda implements Function2 {
    public final PreferenceViewModel viewModel;
    public final int changed;

    public ComposableRefreshLambda(PreferenceViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask keeps its change bits and gets bit 0 added to force the call; for
        // example, a stored 0 becomes 1 before updateChangedFlags.
        EnrollmentPreferencesKt.RestrictionDialog(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
