/*
 * Records its ineligibility analytics event and launches AwaitingControllerSuspend with the
 * captured SheetState in the captured scope. It then passes the info's secondary navigation action
 * to onNavAction. Unlike IneligibilityCtaHandler it does not look at the CTA type, so every
 * invocation takes the same path.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PirateShipCtaHandler implements Function0 {
    public final CoroutineScope scope;

    public final Function1 onNavAction;
    public final ClaimIneligibilityInfo info;
    public final SheetState theme;

    public PirateShipCtaHandler(CoroutineScope scope, Function1 onNavAction, ClaimIneligibilityInfo info, SheetState theme) {
        this.scope = scope;
        this.onNavAction = onNavAction;
        this.info = info;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_4_CLAIM_SUBMISSION_INELIGIBILITY_PIRATESHIP_CTA, null, null);
        AwaitingControllerSuspend suspendCallbackLambda = new AwaitingControllerSuspend(theme, null);
        // Launched before navigation is requested, matching the PROCEED path in
        // IneligibilityCtaHandler.
        CoroutineLauncher.launch(scope, null, null, suspendCallbackLambda, 3);
        unit = Unit.INSTANCE;
        onNavAction.invoke(info.getSecondaryNavAction());
        return unit;
    }
}
