/*
 * Composer callback that redraws SettingsScreen with the stored view model and coroutine scope.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreenInvoker implements Function2 {
    public final int changedFlags;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;

    public PreferencesScreenInvoker(PreferenceViewModel preferenceViewModel, CoroutineScope coroutineScope, int changedFlags) {
        this.viewModel = preferenceViewModel;
        this.scope = coroutineScope;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Keeps the stored flags and sets bit 1 before updateChangedFlags, so stored flags 4
        // become 5; the view model and scope go first, and the composer and flags last.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreferenceViewModel preferenceViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        SettingsScreenKt.SettingsScreen(preferenceViewModel, coroutineScope, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
