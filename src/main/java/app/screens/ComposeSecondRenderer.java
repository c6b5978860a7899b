/*
 * Holds two Compose callbacks, chosen by kind. Kind 0 draws DeliveryTypeContent for a
 * ChangeDeliveryDateInitialValue, and any other kind draws ShipAddressHeader for an AddressType2.
 * Both pass updateChangedFlags(1) and discard the Integer argument.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.delivery.ChangeDeliveryDateInitialValue;
import app.shipping.address.AddressFormScreensKt;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSecondRenderer implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
    /**
     * Holds a ChangeDeliveryDateInitialValue for kind 0 and an AddressType2 otherwise. A mismatch
     * throws ClassCastException in invoke.
     */
    public final Object owner;

    public ComposeSecondRenderer(int changedFlags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                ChangeDeliveryDateInitialValue initialValue = (ChangeDeliveryDateInitialValue) owner;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // Only the captured owner and the Composer reach the composable.
                DeliveryTypeScreenKt.DeliveryTypeContent(initialValue, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                AddressType2 addrType = (AddressType2) owner;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // This follows the same pattern as kind 0 but takes a different screen function.
                AddressFormScreensKt.ShipAddressHeader(addrType, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
