/*
 * Reruns UpsAccountSection with the checkout view model, enabled flag and action callback captured
 * at construction, so Compose can repeat the same call on recomposition.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ActionRowLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;

    public ActionRowLambda(app.checkout3.CheckoutState viewModel, boolean enabled, kotlin.jvm.functions.Function0 onAction, int changedFlags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // The Composer comes from the first argument; the second argument is not read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Sets bit 0 on the stored mask before updateChangedFlags, marking the rerun as forced;
        // for example 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.UpsAccountSection(viewModel, enabled, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
