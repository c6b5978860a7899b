/*
 * Re-runs one of two composables from two captured arguments. Variant 0 draws the email index row
 * from an EmailModel and an environment String; any other variant draws the claim actions card
 * from ClaimDetails and a ClaimsViewModel. The caller must put arguments of the matching types in
 * the slots, or the casts in invoke throw ClassCastException.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;

import actions3.ClaimsViewModel;
import app.email.EmailModel;
import claims.details.ui.ClaimDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BranchLambda implements Function2 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object arg1;
    public final Object arg2;

    /**
     * Only variant and the two arguments are stored; classId does not affect which branch runs.
     */
    public BranchLambda(Object arg1, int classId, int variant, Object arg2) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                EmailModel emailModel = (EmailModel) this.arg1;
                String environment = (String) this.arg2;
                int intValue = ((Number) p2).intValue();
                // Both branches pass a fixed mask of 1 to updateChangedFlags instead of a captured
                // value.
                DeliveryAlertContent.emailIndexRow(emailModel, environment, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ClaimDetails claimDetails = (ClaimDetails) this.arg1;
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) this.arg2;
                int intValue2 = ((Number) p2).intValue();
                // Any variant other than 0 lands here, so arg1 must be ClaimDetails and arg2 a
                // ClaimsViewModel.
                ClaimDetailsScreenKt.ClaimActionsCard(claimDetails, claimsViewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

}
