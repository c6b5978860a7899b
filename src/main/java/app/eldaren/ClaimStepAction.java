/*
 * Bundles a target with an actionId so that one function type can clear a state flag, move the
 * claim flow to its notifications step, or log a cancel event. invoke casts target for each case,
 * so each id must come with the matching object type. Every path returns Unit.
 */
package app.eldaren;

import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several unrelated actions, chosen by actionId, on the given target.
public final class ClaimStepAction implements Function0<Object> {

    public ClaimStepAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public final int actionId;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0: {
                ((MutableState) target).setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                // Id 1 expects a one-argument callback that consumes claim events.
                Function1 navigator = (Function1) target;
                // The submission is tracked before navigation, so the analytics call has already
                // happened even if the navigator callback throws.
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.CLAIM_SUBMITTED, null, null);
                navigator.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.Notifications));
                break;
            }
            // Any actionId other than 0 or 1 lands here, so target must then be
            // DalleNorAnalytics.
            default: {
                DalleNorAnalytics analytics = (DalleNorAnalytics) target;
                analytics.trackEvent("redirect/selectLocation/cancelSelectSelfService",
                        "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   SS Drop Box - Cancel - Selection");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
