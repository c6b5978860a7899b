/*
 * Holds a Claim, a click handler and an expanded flag, and on each invoke with a Composer and an
 * Integer it renders ClaimItem with them.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.Claim;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimHeaderLambda implements Function2 {
    public final Claim claim;
    public final boolean isExpanded;
    public final Function0 onClick;

    public ClaimHeaderLambda(Claim claim, Function0 onClick, boolean isExpanded, int flags) {
        this.claim = claim;
        this.onClick = onClick;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // onClick and isExpanded pass straight through; the changed mask comes from the constant 1
        // and the final argument is always 0.
        ClaimDetailsComposables.ClaimItem(claim, onClick, isExpanded, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
