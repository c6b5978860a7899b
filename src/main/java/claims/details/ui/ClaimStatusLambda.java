/*
 * Holds a ClaimDetails and, when invoked with a Composer and an Integer, renders
 * RequestedAmountSection for it.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimStatusLambda implements Function2 {
	public final ClaimDetails claimDetails;

	public ClaimStatusLambda(ClaimDetails claimDetails, int keyNumber) {
		this.claimDetails = claimDetails;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Only claimDetails is forwarded; the changed mask always comes from the constant 1.
		ClaimDetailsScreenKt.RequestedAmountSection(claimDetails, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
