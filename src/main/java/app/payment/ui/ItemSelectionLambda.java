/*
 * Reruns PaymentMethodPicker with the captured view model, item list, enabled flag and selection
 * callback.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ItemSelectionLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    public final java.util.ArrayList items;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final int changedFlags;
    /**
     * A second mask that is passed after the changed value without modification, unlike
     * changedFlags.
     */
    public final int flags;

    public ItemSelectionLambda(app.checkout3.CheckoutState viewModel, java.util.ArrayList items, boolean enabled, kotlin.jvm.functions.Function0 onSelect, int changedFlags, int flags) {
        this.viewModel = viewModel;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // A stored changedFlags of 2 becomes 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The callee takes changed before flags; swapping the two ints would compile but pass the
        // wrong masks.
        PaymentCheckoutScreenKt.PaymentMethodPicker(viewModel, items, enabled, onSelect, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
