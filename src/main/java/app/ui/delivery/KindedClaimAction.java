/*
 * Packs four no-argument click handlers into one class. The constructor's kind picks the branch in
 * invoke, and target must be of the type that branch casts to, or invoke throws
 * ClassCastException. Every branch returns Unit.
 */
package app.ui.delivery;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.claims3.AnalyticsEvent;
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import androidx.navigation.NavController;
import app.shipping.ui.ShipToViewModel;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click callbacks sharing one class; `kind` selects the action run on the
// captured `target`.
public final class KindedClaimAction implements Function0 {
    /**
     * 0 is back navigation, 1 the damage-details edit, 2 a plain callback, and any other value
     * clears the city. A value outside 0 to 2 never fails; it falls into the last branch.
     */
    public final int kind;
    public final Object target;

    public KindedClaimAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Ends the current trace, if any, then navigates back.
                NavController navController = (NavController) this.target;
                // The trace holder is queried on each click rather than captured. When it returns
                // null, only navigateUp runs.
                TraceContext traceContext = TraceContext.AnalyticsLoggerHolder.getInstance();
                if (traceContext != null) {
                    traceContext.endTrace();
                }
                navController.navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Tracks the edit tap, then navigates to ClaimStep.DamageDetails.
                Function1 dispatch = (Function1) this.target;
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                    AnalyticsEvent.E8_18_4_41_CLAIM_SUBMISSION_DAMAGED_STEP4_DAMAGE_DETAILS_EDIT,
                    null,
                    null);
                dispatch.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.DamageDetails));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 forwards the click to the captured function unchanged.
                Function0<Unit> invoke = (Function0<Unit>) this.target;
                invoke.invoke();
                return Unit.INSTANCE;
            default:
                // Clears the city.
                ShipToViewModel locState = (ShipToViewModel) this.target;
                locState.onCityEntered("");
                return Unit.INSTANCE;
        }
    }
}
