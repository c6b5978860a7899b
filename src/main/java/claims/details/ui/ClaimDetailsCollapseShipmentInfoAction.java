/*
 * Click handler that collapses the shipment-info section by writing false into the caller's
 * MutableState and then records the shipment-info collapse analytics event. The state is shared
 * with the composable that reads it, so the write makes that UI update before the event is sent.
 */
package claims.details.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ClaimDetailsCollapseShipmentInfoAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public ClaimDetailsCollapseShipmentInfoAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // The state is set unconditionally, so collapsing an already collapsed section still logs
        // an event.
        expandedState.setValue(Boolean.FALSE);
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_15_CLAIM_DETAILS_SHIPMENT_INFO_COLLAPSE_ICON;
        ClaimsViewModel vm = claimViewModel;
        // A null view model gives null user data, so the event is still tracked, only without a
        // UserDataPreference.
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        return Unit.INSTANCE;
    }
}
