/*
 * Runs one of four actions picked by kind, casting target to what that action needs. Kind 0
 * records the contact-info edit event and sends a NavigateToStep event for the ContactAddress
 * step. Kind 1 calls target. Kind 2 records a fixed DalleNorAnalytics event. Any other kind loads
 * through the PendingLoad's repository.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import app.hold.DalleNorAnalytics;

import loader.PendingLoad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepActionHandler implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, or the cast in invoke throws ClassCastException.
     */
    public StepActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onNavigate = (Function1) target;
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_33_CLAIM_SUBMISSION_STEP3_CONTACT_INFO_EDIT, null, null);
                onNavigate.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.ContactAddress));
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                DalleNorAnalytics dalleNorAnalytics = (DalleNorAnalytics) target;
                dalleNorAnalytics.trackEvent("redirect/selectLocation/selectSelfServiceClick", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   SS Drop Box - Select Location - Selection");
                return Unit.INSTANCE;
            default:
                PendingLoad pendingLoad = (PendingLoad) target;
                // The only branch that returns something other than Unit: the repository's load
                // result goes back to the caller.
                return pendingLoad.repository.load(pendingLoad.params);
        }
    }
}
