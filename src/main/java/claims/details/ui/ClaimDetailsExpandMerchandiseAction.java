/*
 * Click handler that expands the merchandise description by writing true into the caller's
 * MutableState and then records the merchandise expand analytics event. The state is shared with
 * the composable that shows the description, so the write re-renders it expanded.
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

public final class ClaimDetailsExpandMerchandiseAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public ClaimDetailsExpandMerchandiseAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // Written without checking the current value, so tapping while already expanded still logs
        // an event.
        expandedState.setValue(Boolean.TRUE);
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_12_CLAIM_DETAILS_MERCHANDISE_DESCRIPTION_EXPAND_ICON;
        ClaimsViewModel vm = claimViewModel;
        // When claimViewModel is null the chain yields null and track receives null user data
        // instead of failing.
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        return Unit.INSTANCE;
    }
}
