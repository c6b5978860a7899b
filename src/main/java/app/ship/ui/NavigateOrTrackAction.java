package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;

import app.hold.DalleNorAnalytics;
import app.navigation.NavBackStackEntry;
import app.navigation.NavController2;

import kotlin.Unit;

/**
 * One action class serves two behaviours, chosen by kind. The owner must be a NavController2 for
 * kind 0 and a DalleNorAnalytics for any other kind, or the cast fails.
 */
public final class NavigateOrTrackAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object owner;

    public NavigateOrTrackAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                NavController2 navController = (NavController2) this.owner;

                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                // With no current entry or saved state, the marker is skipped and navigation still
                // happens.
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Marks the type-ahead screen's origin with value 2 before it opens, so
                        // the marker is stored on the entry being left.
                        savedStateHandle.f(2, "typeAheadFrom");
                    }
                }

                NavController2.navigate(navController, new Destination.GoogleTypeAheadScreen(0), null, 6);
                return Unit.INSTANCE;

            default:
                DalleNorAnalytics analytics = (DalleNorAnalytics) this.owner;
                analytics.trackEvent("reschedule/PaymentEditClick", "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Edit - Selection");
                return Unit.INSTANCE;
        }
    }
}
