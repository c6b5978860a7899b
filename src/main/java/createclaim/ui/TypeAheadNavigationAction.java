package createclaim.ui;

import androidx.lifecycle.N_2;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavController2;

/**
 * Opens the address type-ahead screen for a query, marking the current entry as its origin.
 */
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
        NavController2 navController2 = this.navigator;
        NavBackStackEntry navBackStackEntryCurrentEntry = navController2.currentEntry();
        // With no current entry, or no saved state, the marker is skipped but navigation still
        // happens.
        if (navBackStackEntryCurrentEntry != null) {
            N_2 savedStateHandleSavedStateHandle = navBackStackEntryCurrentEntry.savedStateHandle();
            if (savedStateHandleSavedStateHandle != null) {
                // The marker is written before navigate so the current entry holds it when the
                // result comes back.
                savedStateHandleSavedStateHandle.f(3, "typeAheadFrom");
            }
        }
        NavController2.navigate(navController2, new Destination.GoogleTypeAheadScreen(str), null, 6);
        return Unit.INSTANCE;
    }
}
