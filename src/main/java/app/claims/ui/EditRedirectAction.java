/*
 * Dispatches one of four zero-argument actions picked by kind. Kind 0 fires an
 * EditAddressViewModel event, and any other kind outside 0 to 2 logs an analytics page view. Kinds
 * 1 and 2 first write a typeAheadFrom marker into the current back-stack entry's SavedStateHandle
 * and then navigate. Kind 1 always goes to the type-ahead screen with marker 1. Kind 2 uses marker
 * 13 and opens the scanner screen only when the current route is not already that screen. Every
 * branch returns Unit.INSTANCE.
 */
package app.claims.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.navigation.destination.HomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditRedirectAction implements Function0 {
    public final int kind;
    public final Object target;

    public EditRedirectAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendFourthEvent();
                return Unit.INSTANCE;
            case 1: {
                NavController navController = (NavController) this.target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                SavedStateHandle handle;
                if (entry != null && (handle = entry.getSavedStateHandle()) != null) {
                    // Written before navigate, so it lands on the entry that is current now, not
                    // on the destination pushed next. With no current entry the write is skipped,
                    // but navigation still runs.
                    handle.set("typeAheadFrom", 1);
                }
                // Navigation happens on every kind 1 call, whether or not the marker was written.
                navController.navigate(new Destination.GoogleTypeAheadScreen());
                return Unit.INSTANCE;
            }
            // For this kind, target must be a NavHostController. A plain NavController fails the
            // cast even though only NavController methods are used afterwards.
            case 2: {
                // Only the first getCurrentBackStackEntry() is used for the marker; the second reads the
                // destination after the write.
                NavController navController = (NavHostController) this.target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                SavedStateHandle handle;
                if (entry != null && (handle = entry.getSavedStateHandle()) != null) {
                    // Marker 13 separates this caller from kind 1, which writes 1 under the same
                    // key.
                    handle.set("typeAheadFrom", 13);
                }
                NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                NavDestination destination = currentEntry != null ? currentEntry.getDestination() : null;
                String route;
                // Skip navigating when the current route already matches the scanner screen.
                if (!(destination != null && (route = destination.getRoute()) != null && kotlin.text.StringsKt.contains(route, "ScannerScreen", false))) {
                    // Runs when the destination or route is null, or when the route lacks
                    // ScannerScreen as a case-sensitive substring. A route like ScannerScreen/{id}
                    // skips it; a route spelled scannerScreen does not.
                    navController.navigate(HomeDestination.ScannerScreen.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 2 falls here, so target must then be a DalleNorAnalytics.
            default:
                ((DalleNorAnalytics) this.target).trackPageView("reschedule/editRedirectScreen", "Profile Menu (known): My Pref. - Del. Hold - Resch. - Edit Page");
                return Unit.INSTANCE;
        }
    }
}
