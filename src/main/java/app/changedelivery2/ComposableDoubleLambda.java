/*
 * Draws one of two composables from two captured objects. Case 0 shows a confirm dialog with
 * confirm and dismiss callbacks. Any other case shows the delivery card with a checkout user state
 * and a nav controller. The composer comes from the first argument, and the second is unboxed as a
 * non-null Integer but not otherwise used.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.checkout3.WelviNixCheckoutUserState;
import app.payment.ui.DeliveryDetailsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDoubleLambda implements Function2 {

    public final int switching_field;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.switching_field) {
            case 0:
                Function0 onConfirm = (Function0)first;
                Function0 onDismiss = (Function0)second;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The flags here are always updateChangedFlags(1), whatever changed value was
                // passed when this object was built.
                ChangeDeliveryComposables.showConfirmDialog(
                  onConfirm,
                  onDismiss,
                  composer,
                  RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                WelviNixCheckoutUserState userState = (WelviNixCheckoutUserState)first;
                NavController navController = (NavController)second;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // This call takes the flags first and the composer last, the reverse of
                // showConfirmDialog's order.
                DeliveryDetailsKt.ShowDeliveryCard(changedFlags, navController, userState, composer);
                break;
        }

        return Unit.INSTANCE;
    }

    public ComposableDoubleLambda(Object first, int changed, int switchField, Object second) {
        this.switching_field = switchField;
        this.first =
            first;
        this.second =
            second;
    }
}
