/*
 * Reruns addPayPalOption with a captured resource state and item list, giving Compose a
 * restartable copy of that call.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ChargeListLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.ResourceState chargeState;
    /**
     * The list reference goes to the callee unchanged, so both share one ArrayList instance.
     */
    public final java.util.ArrayList items;
    public final int changedFlags;

    public ChargeListLambda(app.checkout3.ResourceState chargeState, java.util.ArrayList items, int changedFlags) {
        this.chargeState = chargeState;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Bit 0 is ORed in first to force the rerun; a stored 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.addPayPalOption(chargeState, items, composer, changed);
        return Unit.INSTANCE;
    }
}
