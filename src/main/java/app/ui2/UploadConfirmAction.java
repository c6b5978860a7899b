/*
 * Runs a wrapped action. Kind 0 calls it directly; any other kind first logs the claim-submission
 * upload-files event and then calls the action only if it is non-null.
 */
package app.ui2;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadConfirmAction implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Function0 action;

    public UploadConfirmAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This branch has no null check, so a null action throws here, unlike the branch
                // below.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // The event is logged before the action runs, and it is recorded even when the
                // action is null.
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_52_CLAIM_SUBMISSION_CONFIRMATION_UPLOAD_FILES_CTA, null, null);
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
