/*
 * Click action that records a claim-submission analytics event and then sends ContinueClicked to
 * onEvent.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContinueClickHandler implements Function0 {
    public final Function1 onEvent;

    public ContinueClickHandler(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tracking runs first, with both extra arguments null; if it throws, onEvent is never
        // reached and ContinueClicked is not sent.
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_16_CLAIM_SUBMISSION_LOST_STEP1_PROCEED_CTA, null, null);
        CreateClaimEvent.ContinueClicked clicked = CreateClaimEvent.ContinueClicked.INSTANCE;
        onEvent.invoke(clicked);
        return Unit.INSTANCE;
    }
}
