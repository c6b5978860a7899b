/*
 * When invoked, records the lost-package replacement edit analytics event and then sends a
 * NavigateToStep event for the additional details step through the captured event callback.
 */
package createclaim.ui;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;

import app.claims3.AnalyticsEvent;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LostReplacementEditAction implements Function0 {
    public final Function1 onEvent;

    public LostReplacementEditAction(Function1 function1) {
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tracking runs before the event is sent, so it is recorded even if handling
        // NavigateToStep throws. The two extra tracking arguments are passed as null.
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_40_CLAIM_SUBMISSION_LOST_STEP4_REPLACEMENT_EDIT, null, null);
        CreateClaimEvent.NavigateToStep navigateToStep = new CreateClaimEvent.NavigateToStep(ClaimStep.AdditionalDetails);
        this.onEvent.invoke(navigateToStep);
        return Unit.INSTANCE;
    }
}
