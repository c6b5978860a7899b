package app.claims.ui;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.navigation.destination.HomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback keyed by kind; cases 1 and 2 navigate, so target must be the navigation controller
 * there.
 */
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
                W2.m navController = (W2.m) this.target;
                W2.j_2 entry = navController.i();
                SavedStateHandle handle;
                // The marker is written on the current back stack entry before navigating, so the
                // next screen can read where it came from; with no entry it is skipped.
                if (entry != null && (handle = entry.b()) != null) {
                    handle.f(1, "typeAheadFrom");
                }
                W2.m.u(navController, new Destination.GoogleTypeAheadScreen(0), null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the first call to i() is used for the marker; the second reads the
                // destination after the write.
                W2.m navController = (W2.c0_2) this.target;
                W2.j_2 entry = navController.i();
                SavedStateHandle handle;
                if (entry != null && (handle = entry.b()) != null) {
                    handle.f(13, "typeAheadFrom");
                }
                W2.j_2 currentEntry = navController.i();
                W2.Q_2 destination = currentEntry != null ? currentEntry.b : null;
                String route;
                // Skip navigating when the current route already matches the scanner screen.
                if (!(destination != null && (route = destination.g) != null && fs.s_2.y(route, "ScannerScreen", false))) {
                    W2.m.u(navController, HomeDestination.ScannerScreen.INSTANCE, null, 6);
                }
                return Unit.INSTANCE;
            }
            // Every kind above 2 logs a page view rather than an event.
            default:
                ((DalleNorAnalytics) this.target).trackPageView("reschedule/editRedirectScreen", "Profile Menu (known): My Pref. - Del. Hold - Resch. - Edit Page");
                return Unit.INSTANCE;
        }
    }
}
