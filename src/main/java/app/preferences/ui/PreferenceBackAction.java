/*
 * Back action for a preference screen. It writes the preferences to the previous back-stack entry
 * under userPreferenceOnBack, and flags that entry for a data refresh when there is an
 * enrollment-updates response or a non-empty error message. It then pops the back stack. Writes
 * are skipped when there is no previous entry, but the pop happens in every case.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceBackAction implements Function0 {
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final EnrollmentUpdatesResponse enrollmentUpdates;
    /**
     * Must not be null whenever enrollmentUpdates is null, because its length is read in that
     * case.
     */
    public final String errorMessage;

    public PreferenceBackAction(NavHostController navController2, PreferencesDataModel preferencesDataModel, EnrollmentUpdatesResponse enrollmentUpdatesResponse, String str) {
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.enrollmentUpdates = enrollmentUpdatesResponse;
        this.errorMessage = str;
    }

    @Override
    public final Object invoke() {
        NavBackStackEntry backStackEntry;
        SavedStateHandle b;
        NavBackStackEntry backStackEntry2;
        SavedStateHandle b2;
        NavBackStackEntry backStackEntry3;
        SavedStateHandle b3;
        NavHostController navController2 = this.navigator;
        backStackEntry = navController2.getPreviousBackStackEntry();
        if (backStackEntry != null && (b3 = backStackEntry.getSavedStateHandle()) != null) {
            b3.set("userPreferenceOnBack", this.preferences);
        }
        // For example, null updates with an empty message leave the refresh flag untouched; this
        // action only ever sets it to true and never clears it.
        if (this.enrollmentUpdates != null || this.errorMessage.length() > 0) {
            backStackEntry2 = navController2.getPreviousBackStackEntry();
            if (backStackEntry2 != null && (b2 = backStackEntry2.getSavedStateHandle()) != null) {
                b2.set("isPrefDataRefreshRequired", Boolean.TRUE);
            }
        }
        backStackEntry3 = navController2.getPreviousBackStackEntry();
        if (backStackEntry3 != null && (b = backStackEntry3.getSavedStateHandle()) != null) {
            b.set("userPreferenceOnBack", this.preferences);
        }
        // The pop comes after all writes, because once the current entry is removed,
        // getPreviousBackStackEntry would point to a different entry.
        navController2.popBackStack();
        return Unit.INSTANCE;
    }
}
