package app.preferences.ui;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.navigation.NavBackStackEntry;
import app.navigation.NavController2;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the text-notification event, saves the preferences on the current entry, then opens text
 * notifications.
 */
public final class PreferencesSaveCallback implements Function0 {
    public final NavController2 navigator;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;
    public final UserDataPreference userData;

    public PreferencesSaveCallback(NavController2 navController2, UserDataPreference userDataPreference, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.userData = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new SendTextNotificationPrefEvent(this.userData, null), 3);
        NavController2 navController2 = this.navigator;
        NavBackStackEntry currentEntry = navController2.getCurrentBackStackEntry();
        if (currentEntry != null) {
            N_2 savedStateHandle = currentEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The preferences are stored on the current entry, which stays on the back stack
                // below the new screen, so they can be read on return.
                savedStateHandle.f(this.preferences, "preferences");
            }
        }
        // The navigation runs even when there is no current entry, in which case the preferences
        // are simply not saved.
        NavController2.navigate(navController2, NotificationDestination.TextNotificationsUI.INSTANCE, null, 6);
        return Unit.INSTANCE;
    }
}
