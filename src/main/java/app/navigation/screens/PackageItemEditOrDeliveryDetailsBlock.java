/*
 * Recomposes either the package item edit screen or the delivery details view, as kind selects.
 * The two untyped fields carry a NavHostController and a content lambda for kind 0, or a Modifier
 * and a PaymentConfirmationUserState for other kinds. Invoke casts them to match the kind.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.banner.ChangeDeliveryConfirmationKt;
import paymentconfirmation.PaymentConfirmationUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PackageItemEditOrDeliveryDetailsBlock implements Function2 {
    public final Object content;
    /**
     * Despite its name, this field holds the NavHostController when kind is 0 and a Modifier
     * otherwise.
     */
    public final Object modifier;
    // Selects which of the two composables this block renders.
    public final int kind;

    /**
     * The parameter order is the object stored in modifier, an int, kind, then the object stored
     * in content.
     */
    public PackageItemEditOrDeliveryDetailsBlock(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.modifier = obj;
        this.content = obj2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.modifier;
                Function3 function3 = (Function3) this.content;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The flags are the fixed value updateChangedFlags(1), and the content lambda is
                // passed after the Composer.
                ShipScreens.PackageItemEditScreen(RecomposeScopeImplKt.updateChangedFlags(1), navController, composer, function3);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.modifier;
                PaymentConfirmationUserState paymentConfirmationUserState = (PaymentConfirmationUserState) this.content;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // This branch also uses the fixed flag value 1.
                ChangeDeliveryConfirmationKt.showDeliveryDetails(modifier, paymentConfirmationUserState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
