/*
 * Click handler for the dispute-claim button: it writes true into the caller's MutableState and
 * records the dispute analytics event. The state is what the calling composable reads, so it
 * controls whatever that screen shows for the dispute flow.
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

public final class DisputeClaimAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public DisputeClaimAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // The state is written before the event, so the UI change does not wait on tracking.
        expandedState.setValue(Boolean.TRUE);
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_18_CLAIM_DETAILS_DISPUTE_CLAIM_CTA;
        ClaimsViewModel vm = claimViewModel;
        // With no view model the event is still tracked, carrying null user data.
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        return Unit.INSTANCE;
    }
}
