/*
 * Bundles four unrelated no-argument actions, chosen by variant, over one untyped captured object.
 * They navigate back, hide an empty-list dialog, request autofill from a text field's layout node,
 * or record an analytics event and move a claim flow to its notifications step.
 */
package app.tracking.details;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.navigation.NavHostController;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import storelocator.StoreLocatorEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function0 {
    // Selects which action runs on the captured object.
    public final int variant;
    /**
     * Its expected type depends on variant; a mismatch throws ClassCastException inside invoke.
     */
    public final Object $config;

    public MultiActionLambda(Object config, int variant) {
        this.variant = variant;
        this.$config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((NavHostController) this.$config).popBackStack();
                return Unit.INSTANCE;
            case 1:
                ((StoreLocatorEvents) this.$config).getShowEmptyListDialog().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                DelegatableNodeKt.requireLayoutNode((CoreTextFieldSemanticsModifierNode) this.$config).requestAutofill$ui();
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 takes this branch.
            default:
                Function1 onStepSelected = (Function1) this.$config;
                // The analytics event is recorded before the step callback runs, so it is sent
                // even if that callback throws.
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_45_CLAIM_SUBMISSION_STEP4_NOTIFICATION_EDIT, null, null);
                onStepSelected.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.Notifications));
                return Unit.INSTANCE;
        }
    }
}
