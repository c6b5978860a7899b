/*
 * Save action for email preferences. It launches a UserPreferenceJob in the captured scope and
 * applies the captured EnrollmentUpdatesResponse to the PreferencesDataModel. It then writes the
 * model, plus the response when present, into the current back stack entry's SavedStateHandle and
 * navigates to EmailNotificationUI with the current enabled flag. The writes happen before
 * navigate, so they land on the entry being left, not on the destination.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailSaveLambda implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final PreferencesDataModel preferencesDataModel;
    public final EnrollmentUpdatesResponse updatesResponse;
    public final MutableState enabledState;
    public final UserDataPreference userDataPreference;

    /**
     * Constructor order differs from field order: the state comes first and the scope last.
     */
    public EmailSaveLambda(MutableState mutableState2, NavHostController navController2, UserDataPreference userDataPreference, EnrollmentUpdatesResponse enrollmentUpdatesResponse, PreferencesDataModel preferencesDataModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navController = navController2;
        this.preferencesDataModel = preferencesDataModel;
        this.updatesResponse = enrollmentUpdatesResponse;
        this.enabledState = mutableState2;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserPreferenceJob userPreferenceJob = new UserPreferenceJob(this.userDataPreference, null);
        // The job receives only the UserDataPreference, not the model updated below.
        CoroutineLauncher.launch(this.scope, null, null, userPreferenceJob, 3);
        PreferencesDataModel preferencesDataModel = this.preferencesDataModel;
        EnrollmentUpdatesResponse enrollmentUpdatesResponse = this.updatesResponse;
        // Any return value is dropped. The model stored below is the same reference passed here,
        // and a null response is passed through as is.
        EmailPreferencesKt.applyEmailUpdates(preferencesDataModel, enrollmentUpdatesResponse);
        NavHostController navController2 = this.navController;
        NavBackStackEntry backStackEntry = navController2.getCurrentBackStackEntry();
        // With no current entry, nothing is stored, but navigation still happens.
        if (backStackEntry != null) {
            SavedStateHandle stateHandle = backStackEntry.getSavedStateHandle();
            if (stateHandle != null) {
                // Code that reads the model must use this same key string.
                stateHandle.set("preferences", preferencesDataModel);
            }
        }
        // A null response skips this write, so no "updatedEmailPreferences" value is set, and any
        // earlier value under that key on the entry stays.
        if (enrollmentUpdatesResponse != null) {
            // Looked up again, but no navigate call sits between the two lookups.
            NavBackStackEntry updatedEntry = navController2.getCurrentBackStackEntry();
            if (updatedEntry != null) {
                SavedStateHandle stateHandle = updatedEntry.getSavedStateHandle();
                if (stateHandle != null) {
                    stateHandle.set("updatedEmailPreferences", enrollmentUpdatesResponse);
                }
            }
        }
        // The enabled value is read only now. A null or non-Boolean value throws here, after the
        // saves above have already been done.
        navController2.navigate(new NotificationDestination.EmailNotificationUI(((Boolean) this.enabledState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
