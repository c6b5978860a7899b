/*
 * Handles a tap that leads to notification settings. For a logged-in user it stores the current
 * preferences in the current back stack entry's SavedStateHandle under the key "preferences" and
 * navigates to NotificationUI. For a logged-out user it launches a notifications tracking call in
 * the captured scope and sends the user to create a profile.
 */
package app.profile3;

import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationNavAction implements Function0 {

    /**
     * This is fixed at construction, so the branch taken reflects the login state when the action
     * was built, not when it is invoked.
     */
    public final boolean isLoggedIn;
    public final NavController navController;
    public final PreferencesDataModel preferencesDataModel;
    public final CoroutineScope coroutineScope;

    public NotificationNavAction(boolean isLoggedIn, NavController navController, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope) {
        this.isLoggedIn = isLoggedIn;
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isLoggedIn = this.isLoggedIn;
        NavController navController = this.navController;
        PreferencesDataModel preferencesDataModel = this.preferencesDataModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        if (isLoggedIn) {
            // The handle is filled before navigate is called, because afterwards the current entry
            // would be the new destination. If there is no entry, storing is skipped but
            // navigation still happens.
            NavBackStackEntry navBackStackEntryCurrentBackStackEntry = navController.getCurrentBackStackEntry();
            if (navBackStackEntryCurrentBackStackEntry != null) {
                SavedStateHandle savedStateHandle = navBackStackEntryCurrentBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Passes the preferences on to the next screen
                    savedStateHandle.set("preferences", preferencesDataModel);
                }
            }
            navController.navigate(NotificationDestination.NotificationUI.INSTANCE);
        } else {
            // The tracking lambda ignores its scope and continuation arguments and returns Unit
            // after the call.
            CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { TrackNotificationsCtaKt.TrackNotificationsCta(); return Unit.INSTANCE; }, 3);
            UserPreferencesScreenKt.navigateToCreateProfile(navController);
        }
        return Unit.INSTANCE;
    }
}
