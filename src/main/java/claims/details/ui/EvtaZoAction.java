/*
 * Click handler for the cancel-claim button. It first records the cancel analytics event, then,
 * when a navigation controller exists, opens Destination.EvtaZoScreen built from fields of the
 * stored ClaimDetails. Tracking happens even when navigation is skipped.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.State;

public final class EvtaZoAction implements Function0 {
    public final ClaimDetails claimDetails;
    public final ClaimsViewModel claimViewModel;
    public final NavHostController navController;

    public EvtaZoAction(ClaimsViewModel claimViewModel, NavHostController navController, ClaimDetails claimDetails) {
        this.claimViewModel = claimViewModel;
        this.navController = navController;
        this.claimDetails = claimDetails;
    }

    @Override
    public final Object invoke() {
        // Tracking comes before navigation, so the event is sent even if building the destination
        // fails.
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_17_CLAIM_DETAILS_CANCEL_CLAIM_CTA;
        ClaimsViewModel vm = claimViewModel;
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        // A null controller skips navigation quietly, so the tap only records the event.
        if (navController != null) {
            ClaimDetails claimDetails = this.claimDetails;
            // The destination takes claim number, tracking number, UPS account number, claim id
            // and claim type, the last three read from claimDetails and its shipment info in that
            // order.
            navController.navigate(new Destination.EvtaZoScreen(claimDetails.getClaimNumber(), claimDetails.getShipmentInfo().getTrackingNumber(), claimDetails.getShipmentInfo().getUpsAccountNumber(), claimDetails.getClaimId(), claimDetails.getClaimType()));
        }
        return Unit.INSTANCE;
    }
}
