/*
 * Composer callback that redraws SettingsNavigation with the stored navigation controller,
 * preference view model and coroutine scope, keeping the caller's flags and adding the forced bit.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationInvoker implements Function2 {
    public final int changedFlags;
    public final NavHostController navigator;
    public final PreferenceViewModel viewModel;
    public final CoroutineScope scope;

    public NavigationInvoker(NavHostController navController2, PreferenceViewModel preferenceViewModel, CoroutineScope coroutineScope, int changedFlags) {
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.scope = coroutineScope;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The OR marks the redraw as forced even when the stored flags lack that bit; stored flags
        // 8 become 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsScreenKt.SettingsNavigation(this.navigator, this.viewModel, this.scope, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
