/*
 * Back action that passes the view model's refreshing state to the previous back stack entry under
 * "isHomeDataRefreshRequired", removes the "preferences" value from that same entry, pops the back
 * stack and then launches a coroutine that tracks a cancel-hold analytics event. The saved-state
 * writes must happen before popBackStack, because after the pop getPreviousBackStackEntry refers
 * to a different entry.
 */
package app.preferences.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileRefreshCallback implements Function0 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;

    public ProfileRefreshCallback(PreferenceViewModel preferenceViewModel, NavHostController navController2, CoroutineScope coroutineScope) {
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavHostController navController2 = this.navigator;
        // Hand the refresh flag to the previous screen before going back to it.
        NavBackStackEntry previousEntry = navController2.getPreviousBackStackEntry();
        PreferenceViewModel preferenceViewModel = this.viewModel;
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Stores the boolean as it is at the moment of the call; later changes to
                // isRefreshing are not passed on.
                savedStateHandle.set("isHomeDataRefreshRequired", preferenceViewModel.isRefreshing());
            }
        }
        // Looked up again rather than reused, but with no navigation in between it is the same
        // entry as before.
        NavBackStackEntry previousEntry2 = navController2.getPreviousBackStackEntry();
        if (previousEntry2 != null) {
            SavedStateHandle savedStateHandle2 = previousEntry2.getSavedStateHandle();
            if (savedStateHandle2 != null) {
                // remove deletes the value as well as returning it, so the model
                // PreferencesSaveCallback stored is cleared from that screen's saved state.
                PreferencesDataModel preferencesDataModel = (PreferencesDataModel) savedStateHandle2.remove("preferences");
            }
        }
        navController2.popBackStack();
        // Tracking starts only after the pop and is not awaited.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { new CancelHoldAnalytics(preferenceViewModel).track(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
