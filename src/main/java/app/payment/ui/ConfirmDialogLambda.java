/*
 * Reruns PaymentMethodSection with the eight values captured at construction plus a recomputed
 * changed mask, so a Compose restart reproduces the same call.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ConfirmDialogLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The MutableState object itself is passed, so PaymentMethodSection reads and writes its
     * current value rather than a copy taken here.
     */
    public final MutableState state;
    public final boolean enabled;
    public final app.checkout3.CheckoutState viewModel;
    public final NavHostController navigator;
    public final String title;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    /**
     * Forwarded unchanged as a plain int argument; it plays no part in the changed mask.
     */
    public final int styleId;
    public final int changedFlags;

    public ConfirmDialogLambda(MutableState state, boolean enabled, app.checkout3.CheckoutState viewModel, NavHostController navigator, String title, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, int styleId, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.styleId = styleId;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Only changedFlags gets bit 0; a stored 16 becomes 17 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.PaymentMethodSection(state, enabled, viewModel, navigator, title, onConfirm, onCancel, styleId, composer, changed);
        return Unit.INSTANCE;
    }
}
