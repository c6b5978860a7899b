/*
 * Holds a ClaimDetails and a ClaimsViewModel and, when invoked with a Composer and an Integer,
 * renders ClaimDetailsContent with them again.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;

import actions3.ClaimsViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimDetailsContentLambda2 implements Function2 {
    public final ClaimDetails claimDetails;
    public final ClaimsViewModel claimViewModel;

    public ClaimDetailsContentLambda2(ClaimDetails claimDetails, ClaimsViewModel claimViewModel, int flags) {
        this.claimDetails = claimDetails;
        this.claimViewModel = claimViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed mask always starts from the constant 1; the incoming Integer is only cast
        // and null-checked, so a non-Integer second argument throws before rendering.
        ClaimDetailsScreenKt.ClaimDetailsContent(claimDetails, claimViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
