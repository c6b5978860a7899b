/*
 * Runs one of two composables with two stored arguments, and variant picks which. Variant 0
 * renders EnrollmentsSection for an account state and event, and any other value renders
 * ClaimHelpSection for claim details and a claims view model. The two argument slots are typed as
 * Object, so what they must hold depends on the variant.
 */
package app.profile3;

import app.account.AccountUserEvent;
import app.account.AccountUserState;
import actions3.ClaimsViewModel;
import com.galberio.mobile.android.claims.details.model.ClaimDetails;
import claims.details.ui.ClaimDetailsScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ContentLambda(Object first, int ignored, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A variant such as 2 falls to the default branch, so first and second must then be
        // ClaimDetails and ClaimsViewModel, or the casts throw ClassCastException.
        switch (this.variant) {
            case 0:
                AccountUserState accountUserState = (AccountUserState) this.first;
                AccountUserEvent accountUserEvent = (AccountUserEvent) this.second;
                ((Integer) changed).intValue();
                // Both branches pass updateChangedFlags(1) in place of the incoming changed value.
                UserPreferencesScreenKt.EnrollmentsSection(accountUserState, accountUserEvent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ClaimDetails claimDetails = (ClaimDetails) this.first;
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) this.second;
                ((Integer) changed).intValue();
                ClaimDetailsScreenKt.ClaimHelpSection(claimDetails, claimsViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
