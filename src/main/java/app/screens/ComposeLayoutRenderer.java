/*
 * Holds two Compose callbacks, chosen by kind. Kind 0 draws the support content with a
 * NavController and a Function0, and any other kind draws the device-contacts button for a
 * ShipToViewModel and an AddressType2. Both kinds pass updateChangedFlags(1), so the result does
 * not depend on any captured value.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.shipping.address.AddressFormScreensKt;
import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutRenderer implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
    /**
     * Holds a NavController for kind 0 or a ShipToViewModel otherwise.
     */
    public final Object owner;
    /**
     * Despite its name, this holds a Function0 only for kind 0 and an AddressType2 otherwise.
     */
    public final Object callback;

    public ComposeLayoutRenderer(Object owner, int changedFlags, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) owner;
                Function0 cb = (Function0) callback;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The Integer argument was discarded above, and the composable gets
                // updateChangedFlags(1).
                SupportContentScreen.SupportContent(navController, cb, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ShipToViewModel viewModel = (ShipToViewModel) owner;
                AddressType2 addrType = (AddressType2) callback;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The owner and callback are cast to the types the address form expects, and a
                // mismatch throws ClassCastException.
                AddressFormScreensKt.DeviceContactsButton(viewModel, addrType, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
