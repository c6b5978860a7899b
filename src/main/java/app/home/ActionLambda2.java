/*
 * Runs one of four actions chosen by the kind code given at construction, and casts the single
 * stored target to the type that branch needs. Kind 0 shows a toast for a Context. Kind 1 asks a
 * text field's manager to cut and returns Boolean.TRUE rather than Unit. Kind 2 logs a claim-step
 * analytics event and then sends a navigate-to-contact-info event. Any other value simply invokes
 * the target as a Function0.
 */
package app.home;

import android.content.Context;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda2 implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match the branch picked by kind, or invoke throws ClassCastException.
     */
    public final Object target;

    public ActionLambda2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.support.ToastHelper.show((Context) this.target);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode input = (androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode) this.target;
                input.getManager().cut$foundation();
                return Boolean.TRUE;
            case 2:
                Function1 onEvent = (Function1) this.target;
                // The analytics call is made before the navigation event is sent to onEvent.
                app.claims.tracking.ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(app.claims3.AnalyticsEvent.E8_18_4_44_CLAIM_SUBMISSION_STEP4_COMMUNICATION_EDIT, null, null);
                onEvent.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.ContactInfo));
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
