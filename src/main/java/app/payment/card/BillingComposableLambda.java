/*
 * Recomposition wrapper that redraws BillingAddressComposables.AddressDetails for one captured
 * billing address and its captured changed flags. It ignores the changed number it receives, apart
 * from a null check.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.checkout.model.BillingAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingComposableLambda implements Function2 {
    public final BillingAddress address;
    public final int changedFlags;

    public BillingComposableLambda(BillingAddress address, int changedFlags, int changed) {
        this.address = address;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // The captured changedFlags is a plain argument; the trailing flags are always
        // updateChangedFlags(1).
        BillingAddressComposables.AddressDetails(this.address, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
