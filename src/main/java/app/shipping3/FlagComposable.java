/*
 * Replays showPackageDetails with the stored view model and navigator whenever it is invoked with
 * a Composer; the Integer second argument is unboxed and discarded.
 */
package app.shipping3;

import androidx.navigation.NavController;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagComposable implements Function2 {
    public final ReviewAndPayInitialUserState viewModel;
    public final NavController navigator;

    /**
     * changed is not stored; the re-run always uses updateChangedFlags(1).
     */
    public FlagComposable(ReviewAndPayInitialUserState viewModel, NavController navigator, int changed) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Composer goes third and the flags last.
        ReviewAndPaySections.showPackageDetails(this.viewModel, this.navigator, value, flags);
        return Unit.INSTANCE;
    }
}
