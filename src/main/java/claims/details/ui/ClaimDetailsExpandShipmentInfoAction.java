/*
 * Click handler that expands the shipment-info section: it writes true into the caller's
 * MutableState and then records the shipment-info expand analytics event. It pairs with the
 * collapse action that writes false into a state of the same kind.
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

public final class ClaimDetailsExpandShipmentInfoAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public ClaimDetailsExpandShipmentInfoAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // Set unconditionally, unlike the next-steps expand action, so repeat taps each send an
        // event.
        expandedState.setValue(Boolean.TRUE);
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_14_CLAIM_DETAILS_SHIPMENT_INFO_EXPAND_ICON;
        ClaimsViewModel vm = claimViewModel;
        // A missing view model leaves userData null, and the event is tracked with null user data.
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        return Unit.INSTANCE;
    }
}
