/*
 * Opens the TaldaRel options screen. It starts an analytics coroutine in the view model's scope,
 * stores the upgrade state on the current back-stack entry, and then navigates to
 * PreferencesDestination.TaldaRelOptionsScreen.
 */
package app.preferences.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class TaldaRelOptionsLambda implements Function0 {
    public final PreferenceViewModel viewModel;
    public final TaldaRelDataState upgradeState;
    public final NavHostController navController;

    public TaldaRelOptionsLambda(PreferenceViewModel viewModel, TaldaRelDataState upgradeState, NavHostController navController) {
        this.viewModel = viewModel;
        this.upgradeState = upgradeState;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TaldaRelDataState taldaRelDataState = this.upgradeState;
        boolean isDeeplink = taldaRelDataState.isDeeplink;
        PreferenceViewModel preferenceViewModel = this.viewModel;
        // The coroutine runs in viewModelScope, so it continues after this callback returns and is
        // bound to the view model's lifetime. It receives only the deeplink flag, which is read
        // before launch.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(preferenceViewModel), null, null, new UpgradeOptionAnalyticsLambda(preferenceViewModel, null, isDeeplink), 3);
        NavHostController navController2 = this.navController;
        NavBackStackEntry entry = navController2.getCurrentBackStackEntry();
        // With no current entry or no saved-state handle, the state is not stored, and navigation
        // still proceeds.
        if (entry != null) {
            SavedStateHandle savedStateHandle = entry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The key "TaldaRelOptionDetails" must match the one the destination reads.
                savedStateHandle.set("TaldaRelOptionDetails", taldaRelDataState);
            }
        }
        // Navigation comes last. If it ran before the set call, the state would land on the new
        // destination's entry instead of the one that was current when the user acted.
        navController2.navigate(PreferencesDestination.TaldaRelOptionsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
