/*
 * Back action that hands the captured preferences to the previous back-stack entry under the
 * userPreferenceOnBack key and then pops the current entry. Unlike PreferenceBackAction, it sets
 * no refresh flag.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceBackNavigation implements Function0 {
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;

    public PreferenceBackNavigation(NavHostController navController2, PreferencesDataModel preferencesDataModel) {
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
    }

    @Override
    public final Object invoke() {
        NavBackStackEntry backStackEntry;
        SavedStateHandle b;
        NavBackStackEntry backStackEntry2;
        SavedStateHandle b2;
        NavHostController navController2 = this.navigator;
        backStackEntry = navController2.getPreviousBackStackEntry();
        if (backStackEntry != null && (b2 = backStackEntry.getSavedStateHandle()) != null) {
            b2.set("userPreferenceOnBack", this.preferences);
        }
        backStackEntry2 = navController2.getPreviousBackStackEntry();
        if (backStackEntry2 != null && (b = backStackEntry2.getSavedStateHandle()) != null) {
            b.set("userPreferenceOnBack", this.preferences);
        }
        // The pop happens even when there is no previous entry to receive the preferences; the
        // writes come first so they reach the entry that is about to become current.
        navController2.popBackStack();
        return Unit.INSTANCE;
    }
}
