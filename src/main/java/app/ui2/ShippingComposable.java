/*
 * Redraws the plan cards for the captured address state, adding the force bit to the stored
 * changed flags.
 */
package app.ui2;

import app.address2.AddressState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShippingComposable implements Function2 {
    public final AddressState addressState;
    public final int changed;

    public ShippingComposable(AddressState addressState, int i) {
        this.addressState = addressState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A stored changed of 8 becomes 8 | 1 = 9 before adjustment, which keeps the caller's bits
        // and forces recomposition.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MyChoiceComposables.MyChoicePlans(this.addressState, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
