/*
 * Composer callback that redraws EnrollmentSection for the stored PreferenceViewModel.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentSectionInvoker implements Function2 {
    public final int changedFlags;
    public final PreferenceViewModel viewModel;

    public EnrollmentSectionInvoker(PreferenceViewModel preferenceViewModel, int changedFlags) {
        this.viewModel = preferenceViewModel;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Keeps the caller's flags and adds the lowest bit: flags 0 become 1 and flags 6 become 7
        // before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentPreferencesKt.EnrollmentSection(this.viewModel, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
