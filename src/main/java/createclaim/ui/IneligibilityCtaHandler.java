/*
 * Acts on the ineligibility CTA stored in the captured info. GOT_IT records an analytics event and
 * calls onGotIt. PROCEED records one of two events, chosen by the CTA text resource. It then
 * launches AwaitingControllerSuspend with the SheetState in the captured scope and passes the
 * info's navigation action to onNavAction. Each path returns Unit.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityCta;
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IneligibilityCtaHandler implements Function0 {
    public final ClaimIneligibilityInfo info;

    public final Function0 onGotIt;
    public final CoroutineScope scope;

    public final Function1 onNavAction;
    public final SheetState theme;

    public IneligibilityCtaHandler(ClaimIneligibilityInfo info, Function0 onGotIt, CoroutineScope scope, Function1 onNavAction, SheetState theme) {
        this.info = info;
        this.onGotIt = onGotIt;
        this.scope = scope;
        this.onNavAction = onNavAction;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Function1 navCallback;
        ClaimIneligibilityInfo claimIneligibilityInfo = info;
        ClaimIneligibilityCta cta = claimIneligibilityInfo.getCta();
        // A null CTA makes the switch throw NullPointerException. Any constant other than GOT_IT
        // and PROCEED reaches the default and throws NoWhenBranchMatchedException.
        switch (cta) {
            case GOT_IT:
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_6_CLAIM_SUBMISSION_INELIGIBILITY_GOT_IT_CTA, null, null);
                onGotIt.invoke();
                return Unit.INSTANCE;
            case PROCEED:
                Integer ctaTextRes = claimIneligibilityInfo.getCtaTextRes();
                // 2131821528 is the string resource of the InsureShield CTA text
                if (ctaTextRes == null || ctaTextRes.intValue() != 2131821528) {
                    ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_5_CLAIM_SUBMISSION_INELIGIBILITY_PROCEED_CTA, null, null);
                } else {
                    ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_3_CLAIM_SUBMISSION_INELIGIBILITY_INSURESHIELD_CTA, null, null);
                }
                AwaitingControllerSuspend awaitingControllerSuspend = new AwaitingControllerSuspend(theme, null);
                // The coroutine is launched before onNavAction is called.
                CoroutineLauncher.launch(scope, null, null, awaitingControllerSuspend, 3);
                unit = Unit.INSTANCE;
                navCallback = onNavAction;
                navCallback.invoke(claimIneligibilityInfo.getNavAction());
                return unit;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
