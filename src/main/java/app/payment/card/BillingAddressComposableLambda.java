/*
 * Captures one billing address, its changed flags and its edit and save callbacks, so a
 * recomposition can redraw BillingAddressComposables.AddressSelectableItem for that address with
 * the same values in constructor order.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.checkout.model.BillingAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BillingAddressComposableLambda implements Function2 {
    public final BillingAddress address;
    public final int changedFlags;
    public final Function1 onEdit;
    public final Function1 onSave;

    public BillingAddressComposableLambda(BillingAddress address, int changedFlags, Function1 onEdit, Function1 onSave, int changed) {
        this.address = address;
        this.changedFlags = changedFlags;
        this.onEdit = onEdit;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Fails with NullPointerException on a null changed argument; the number itself is not
        // read.
        changed.getClass();
        // changedFlags goes in as an ordinary argument, while the callee's own trailing flags are
        // always updateChangedFlags(1).
        BillingAddressComposables.AddressSelectableItem(this.address, this.changedFlags, this.onEdit, this.onSave, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
