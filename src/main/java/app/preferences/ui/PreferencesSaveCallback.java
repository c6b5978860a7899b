/*
 * Zero-argument action that launches a text-notification preference event for the stored user
 * data, then stores the preferences model in the current back stack entry's saved state under
 * "preferences", then navigates to the text notifications destination. The save must come before
 * navigate, because afterwards the current entry is the new destination.
 */
package app.preferences.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesSaveCallback implements Function0 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;
    public final UserDataPreference userData;

    public PreferencesSaveCallback(NavHostController navController2, UserDataPreference userDataPreference, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.userData = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The event is launched, not awaited, so navigation goes ahead without waiting for it to
        // finish.
        CoroutineLauncher.launch(this.scope, null, null, new SendTextNotificationPrefEvent(this.userData), 3);
        NavHostController navController2 = this.navigator;
        NavBackStackEntry currentEntry = navController2.getCurrentBackStackEntry();
        if (currentEntry != null) {
            SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // ProfileRefreshCallback removes this same key from the previous entry before
                // popping back to it.
                savedStateHandle.set("preferences", this.preferences);
            }
        }
        // If there was no current entry the model is not saved, but navigation still happens.
        navController2.navigate(NotificationDestination.TextNotificationsUI.INSTANCE);
        return Unit.INSTANCE;
    }
}
