/*
 * Click handler that starts add-email tracking, hands the current preferences to the back stack
 * entry below this screen, then opens the add-email destination and returns Unit.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddEmailNavigation implements Function0 {
    private final CoroutineScope scope;
    private final NavHostController viewModel;
    private final PreferencesDataModel prefs;
    private final UserDataPreference userData;

    public AddEmailNavigation(NavHostController viewModel, UserDataPreference userData, PreferencesDataModel prefs, CoroutineScope scope) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.prefs = prefs;
        this.userData = userData;
    }

    @Override
    public Object invoke() {
        // A new tracker is built on each click from the user data captured at construction, and it
        // is launched on the captured scope before any navigation step.
        AddEmailTracker tracker = new AddEmailTracker(this.userData);
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> tracker.invoke(continuation), 3);
        NavHostController navController = this.viewModel;
        // This read happens before navigate, so it gives the entry below the current screen. After
        // navigate the previous entry would be the current screen instead.
        NavBackStackEntry entry = navController.getPreviousBackStackEntry();
        SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
        // With no previous entry the preferences are not stored, but navigation still happens.
        if (savedStateHandle != null) {
            savedStateHandle.set("preferences", this.prefs);
        }
        navController.navigate(NotificationDestination.AddEmailUI.INSTANCE);
        return Unit.INSTANCE;
    }
}
