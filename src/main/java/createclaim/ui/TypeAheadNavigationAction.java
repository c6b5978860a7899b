/*
 * Opens the type-ahead destination with the captured query, after first storing 3 under
 * typeAheadFrom in the current back stack entry's saved state.
 */
package createclaim.ui;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class TypeAheadNavigationAction implements Function0 {
    public final NavController navigator;
    public final String query;

    public TypeAheadNavigationAction(NavController navController, String str) {
        this.navigator = navController;
        this.query = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.query;
        // The navigation controller must be a NavHostController, or the cast throws
        // ClassCastException before anything is stored.
        NavHostController navController2 = (NavHostController) this.navigator;
        NavBackStackEntry navBackStackEntryCurrentEntry = navController2.getCurrentBackStackEntry();
        // The value is written before navigate, so it lands on the entry being left rather than on
        // the new destination. If there is no current entry, nothing is stored and navigation
        // still happens.
        if (navBackStackEntryCurrentEntry != null) {
            SavedStateHandle savedStateHandleSavedStateHandle = navBackStackEntryCurrentEntry.getSavedStateHandle();
            if (savedStateHandleSavedStateHandle != null) {
                savedStateHandleSavedStateHandle.set("typeAheadFrom", 3);
            }
        }
        navController2.navigate(new Destination.GoogleTypeAheadScreen(str));
        return Unit.INSTANCE;
    }
}
