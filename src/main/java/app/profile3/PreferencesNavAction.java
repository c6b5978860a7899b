/*
 * Opens the user preferences screen when the user is logged in, handing it the current
 * PreferencesDataModel through the current back stack entry's SavedStateHandle under
 * "preferences". When the user is not logged in, it launches a preferences tracking call in the
 * captured coroutine scope and routes to profile creation instead. All four inputs are captured at
 * construction, so the branch reflects the state at the time the action was built.
 */
package app.profile3;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesNavAction implements Function0 {

    public final boolean isLoggedIn;
    public final NavController navController;
    public final PreferencesDataModel preferencesDataModel;
    public final CoroutineScope coroutineScope;

    public PreferencesNavAction(boolean isLoggedIn, NavController navController, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope) {
        this.isLoggedIn = isLoggedIn;
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.coroutineScope = coroutineScope;
    }

    @Override
// kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isLoggedIn = this.isLoggedIn;
        NavController navController = this.navController;
        PreferencesDataModel preferencesDataModel = this.preferencesDataModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        if (isLoggedIn) {
            NavBackStackEntry navBackStackEntryCurrentBackStackEntry = navController.getCurrentBackStackEntry();
            // If there is no current entry, or its handle is null, the preferences are not stored
            // but navigation still happens, so the next screen may find no value under that key.
            if (navBackStackEntryCurrentBackStackEntry != null) {
                SavedStateHandle savedStateHandle = navBackStackEntryCurrentBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Passes the preferences on to the next screen
                    savedStateHandle.set("preferences", preferencesDataModel);
                }
            }
            PreferencesDestination.UserPreferencesScreen userPreferencesScreen = PreferencesDestination.UserPreferencesScreen.INSTANCE;
            // Navigation comes after storing, because afterwards getCurrentBackStackEntry would
            // return the destination's entry instead of this one.
            navController.navigate(userPreferencesScreen);
        } else {
            // The lambda ignores its scope and continuation arguments and returns Unit after the
            // tracking call.
            CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { TrackPreferencesCtaKt.TrackPreferencesCta(); return Unit.INSTANCE; }, 3);
            UserPreferencesScreenKt.navigateToCreateProfile(navController);
        }
        return Unit.INSTANCE;
    }
}
