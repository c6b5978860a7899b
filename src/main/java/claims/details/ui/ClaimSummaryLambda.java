/*
 * Holds a Claim and, when invoked with a Composer and an Integer, renders the ClaimDetails
 * composable for it.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.Claim;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimSummaryLambda implements Function2 {
    public final Claim claim;

    public ClaimSummaryLambda(Claim claim, int i) {
        this.claim = claim;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed mask always comes from the constant 1, whatever Integer arrived.
        ClaimDetailsComposables.ClaimDetails(claim, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
