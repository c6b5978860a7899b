/*
 * Click handler that collapses the next-steps section by writing false into the caller's
 * MutableState and then records the next-steps collapse analytics event. It mirrors
 * ExpandNextStepsAction, which writes true.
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

public final class CollapseNextStepsAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public CollapseNextStepsAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // Written even if the section is already collapsed, so each tap logs an event.
        expandedState.setValue(Boolean.FALSE);
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_7_CLAIM_DETAILS_YOUR_NEXT_STEPS_COLLAPSE_ICON;
        ClaimsViewModel vm = claimViewModel;
        // A null view model means null user data is tracked instead of a failure.
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        return Unit.INSTANCE;
    }
}
