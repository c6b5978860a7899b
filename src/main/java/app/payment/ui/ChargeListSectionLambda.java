/*
 * Reruns addCardOption with a captured resource state and item list, giving Compose a restartable
 * copy of that call.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ChargeListSectionLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.ResourceState chargeState;
    /**
     * Handed to addCardOption as the same reference, so both share one ArrayList instance.
     */
    public final java.util.ArrayList items;
    public final int changedFlags;

    public ChargeListSectionLambda(app.checkout3.ResourceState chargeState, java.util.ArrayList items, int changedFlags) {
        this.chargeState = chargeState;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Forces the rerun by setting bit 0 before updateChangedFlags; a stored 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.addCardOption(chargeState, items, composer, changed);
        return Unit.INSTANCE;
    }
}
