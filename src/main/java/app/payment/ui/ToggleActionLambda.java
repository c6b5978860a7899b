/*
 * Reruns handleChangeClick with the captured checkout view model and action callback, so Compose
 * can repeat the same call on recomposition.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToggleActionLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    /**
     * Forwarded to handleChangeClick as given; this class never calls it.
     */
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;

    public ToggleActionLambda(app.checkout3.CheckoutState viewModel, kotlin.jvm.functions.Function0 onAction, int changedFlags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Sets bit 0 before updateChangedFlags to force the rerun; a stored 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.handleChangeClick(viewModel, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
