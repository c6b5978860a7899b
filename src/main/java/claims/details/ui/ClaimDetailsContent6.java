package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;

import actions3.ClaimsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders ClaimSummaryCard with the captured claim, click handler and view model.
 */
public final class ClaimDetailsContent6 implements Function2 {
    public final ClaimDetails claimDetails;
    public final Function0 onClick;
    public final ClaimsViewModel viewModel;

    public ClaimDetailsContent6(ClaimDetails claimDetails, Function0 onClick, ClaimsViewModel viewModel, int unused) {
        this.claimDetails = claimDetails;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is not used; only the constant 1 goes through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClaimDetailsScreenKt.ClaimSummaryCard(claimDetails, onClick, viewModel, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
