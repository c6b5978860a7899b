/*
 * Runs one of two no-argument actions, chosen by type, against a single captured object. Type 0
 * sends the points-dashboard analytics event for a RewardsViewModel's user. Any other type clears
 * focus on a FocusManager, with force set to true.
 */
package analytics.rewards;

import androidx.compose.ui.focus.FocusManager;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.rewards.RewardsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Analytics;
import app.support.AnalyticsMapper;

public final class RewardsDashboardTracker implements Function0 {
    public final Object source;
    public final int type;

    public RewardsDashboardTracker(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                UserDataPreference userPreference = ((RewardsViewModel) obj).userPreference;
                // No event is sent when the view model has no user preference, and the call still
                // returns Unit.
                if (userPreference != null) {
                    try {
                        Analytics.trackEvent("Rewards - Points Dashboard",
                                AnalyticsMapper.buildEventData(userPreference, "UpsRewardsScreen/Rewards - Points Dashboard",
                                "Rewards - Points Dashboard", "UpsRewardsScreen", null, null));
                    } catch (Throwable th) {
                        // Any throwable from building or sending the event is caught here and
                        // turned into a failure value that is not kept, so invoke never throws it.
                        ResultKt.createFailure(th);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((FocusManager) obj).clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
