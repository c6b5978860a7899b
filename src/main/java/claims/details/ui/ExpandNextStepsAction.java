/*
 * Click handler that expands the next-steps section and logs the expand event, but only on a real
 * change from collapsed to expanded. It shares its MutableState with CollapseNextStepsAction and
 * the composable that shows the section.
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

public final class ExpandNextStepsAction implements Function0 {
    public final MutableState expandedState;
    public final ClaimsViewModel claimViewModel;

    public ExpandNextStepsAction(MutableState expandedState, ClaimsViewModel claimViewModel) {
        this.expandedState = expandedState;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke() {
        // Unlike the other expand actions this guards on the current value; when the state is
        // already true nothing is written and no event is sent, so repeat taps log at most one
        // event.
        if (!((Boolean) expandedState.getValue()).booleanValue()) {
            expandedState.setValue(Boolean.TRUE);
            AnalyticsEvent event = AnalyticsEvent.E8_14_2_6_CLAIM_DETAILS_YOUR_NEXT_STEPS_EXPAND_ICON;
            ClaimsViewModel vm = claimViewModel;
            State userData = vm != null ? vm.getUserDataStateFlow() : null;
            // A null view model still tracks the event, with null user data.
            ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        }
        return Unit.INSTANCE;
    }
}
