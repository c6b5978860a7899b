/*
 * Holds three captured values, a flags int and a kind, and on invoke calls one of two composables
 * with the given Composer and the stored flags with bit 0 set. Kind 0 calls SwitchValroRenScreen
 * through the ShipScreens instance with a back stack entry, a controller and a Function3. Any
 * other kind calls showDetailRow with a payment confirmation state and two Strings.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.banner.ChangeDeliveryConfirmationKt;
import paymentconfirmation.PaymentConfirmationUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaT implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * The constructor order is captured1, captured2, captured3, changedFlags, kind, and both
     * branches read the stored flags.
     */
    public ContentLambdaT(Object captured1, Object captured2, Object captured3, int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // Captured values are cast to the types of the branch, so a kind that does not match the
        // captured objects throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    // For kind 0 the call reorders the values: captured3 (the entry) goes first,
                    // then the controller and the block.
                    NavHostController captured1 = (NavHostController) this.captured1;
                    Function3 captured2 = (Function3) this.captured2;
                    NavBackStackEntry captured3 = (NavBackStackEntry) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // Bit 0 of changedFlags is set, so 2 becomes 3.
                    ShipScreens.INSTANCE.SwitchValroRenScreen(captured3, captured1, captured2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    PaymentConfirmationUserState captured1 = (PaymentConfirmationUserState) this.captured1;
                    String captured2 = (String) this.captured2;
                    String captured3 = (String) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // The flags go last: changedFlags 0 gives updateChangedFlags(1).
                    ChangeDeliveryConfirmationKt.showDetailRow(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
