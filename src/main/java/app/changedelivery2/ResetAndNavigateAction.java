/*
 * Runs one of four no-argument actions chosen by a stored case number. It can clear a text
 * MutableState to the empty string, open the type-ahead screen, or send one of two fixed analytics
 * events through different trackers. Every case returns Unit, and a target of the wrong type fails
 * at its cast.
 */
package app.changedelivery2;

import androidx.lifecycle.SavedStateHandle;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndNavigateAction implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                MutableState state = (MutableState)target;
                state.setValue("");
                break;
            case 1:
                NavController navController = (NavHostController)target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                if(entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if(handle != null) {
                        // The marker 3 is written into the current entry's saved state before
                        // navigate, so it stays on the screen the type-ahead screen is opened
                        // from. With no current entry or no handle, the write is skipped but
                        // navigation still happens.
                        handle.set("typeAheadFrom", 3);
                    }
                }

                // The country code is fixed to US.
                navController.navigate(new Destination.GoogleTypeAheadScreen("US"));

                break;
            case 2:
                DalleNorAnalytics analytics = (DalleNorAnalytics)target;
                analytics.trackEvent("redirect/saveRedirectLocation/saveRedirectSuccess", "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Save Toast - Selection");
                break;
            default:
                PromoCardTracker tracker = (PromoCardTracker)target;
                tracker.trackPromoCards("trackTab/ManageDeliveryPreferences", "Track Tab: Manage your delivery preferences with My Choice");
                break;
        }

        return Unit.INSTANCE;
    }

    public ResetAndNavigateAction(Object target, int switchField) {

        this.switching_field = switchField;
        this.target = target;
    }
}
