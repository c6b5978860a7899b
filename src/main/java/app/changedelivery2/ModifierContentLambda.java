/*
 * Draws one of two composables from two captured objects, chosen by a stored case number. Case 0
 * shows the manual address button with a modifier and a MutableState. Any other value shows the
 * checkout footer button with a nav controller and a checkout user state. Both calls receive the
 * changed flags kept from construction, with 1 ORed in.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import app.checkout3.WelviNixCheckoutUserState;
import app.payment.ui.DeliveryDetailsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final int switching_field;
    public final Object first;
    public final Object second;
    /**
     * Flags from the creating call. Invoke ORs in 1 before updateChangedFlags, so 2 becomes 3 and
     * the low bit is always set.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer;
        // Case 0 expects first to be a Modifier and second a MutableState2; any other value
        // expects a RouteController and a WelviNixCheckoutUserState. A mismatch throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                Modifier modifier = (Modifier)first;
                MutableState state = (MutableState)second;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChangeDeliveryComposables.showManualAddressButton(
                  modifier,
                  state,
                  composer,
                  changedFlags);
                break;
            default:
                NavController navController = (NavController)first;
                WelviNixCheckoutUserState userState = (WelviNixCheckoutUserState)second;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int footerFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // ShowFooterButton takes the flags first and the composer last.
                DeliveryDetailsKt.ShowFooterButton(footerFlags, navController, userState, composer);
                break;
        }

        return Unit.INSTANCE;
    }

    public ModifierContentLambda(Object first, int changed, int switchField, Object second) {
        this.switching_field = switchField;
        this.first =
            first;
        this.second =
            second;
        this.changed =
            changed;
    }
}
