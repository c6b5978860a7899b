/*
 * Records a FLAG_RESET analytics event and then sets a captured MutableState flag to false.
 */
package claims.details.ui;

import androidx.compose.runtime.MutableState;
import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final ClaimsViewModel viewModel;
    public final MutableState flag;

    /**
     * The parameter order (flag, viewModel) is the reverse of the field declaration order.
     */
    public ResetFlagAction(MutableState flag, ClaimsViewModel viewModel) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // If viewModel or its user-data flow is null, null user data is passed to track. Tracking
        // runs before the flag is cleared.
        ClaimsEventTracker.track(AnalyticsEvent.FLAG_RESET, viewModel != null && viewModel.getUserDataStateFlow() != null ? (UserDataPreference) viewModel.getUserDataStateFlow().getValue() : null);
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
