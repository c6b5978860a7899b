/*
 * Handles the cancel choice on the auto-approval prompt. It records an analytics event and then
 * clears the prompt's flag, and it sends no claim event.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import androidx.compose.runtime.MutableState;

public final class CancelAutoApprovalAction implements Function0 {
    public final MutableState flagState;

    public CancelAutoApprovalAction(MutableState mutableState2) {
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The event is tracked before the flag changes. Both extra arguments are null.
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_22_CLAIM_SUBMISSION_AUTO_APPROVAL_CANCEL_CTA, null, null);
        // Setting the shared state to false lets readers of that state recompose without the
        // prompt. The proceed branch in ClaimSubmitActionLambda clears the same kind of flag.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
