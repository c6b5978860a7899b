/*
 * Composable lambda whose variant is fixed by which constructor builds it: 0 draws
 * SelectPaymentMethodHeader from a controller and a SavedCardUserState, 1 draws ShowDeliveryNote
 * from a controller and a WelviNixCheckoutUserState. Neither constructor keeps its int argument,
 * so both paths pass updateChangedFlags(1). The object in val$actionBar is cast back to the type
 * its constructor received.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout3.WelviNixCheckoutUserState;
import app.function.unit.SavedCardUserState;
import app.payment.ui.DeliveryDetailsKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentEffect implements Function2 {
    public final int switching_field;
    public final Object val$actionBar;
    public final NavHostController val$navigator;

    /**
     * Overload with the controller first sets variant 0.
     */
    public PaymentEffect(NavHostController navController2, SavedCardUserState savedCardUserState, int i) {
        this.switching_field = 0;
        this.val$navigator = navController2;
        this.val$actionBar = savedCardUserState;
    }

    /**
     * Overload with the int first sets variant 1.
     */
    public PaymentEffect(int i, NavHostController navController2, WelviNixCheckoutUserState welviNixCheckoutUserState) {
        this.switching_field = 1;
        this.val$actionBar = welviNixCheckoutUserState;
        this.val$navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Object actionBar = this.val$actionBar;
                PaymentMethodScreens.SelectPaymentMethodHeader(this.val$navigator, (SavedCardUserState) actionBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                Object actionBar2 = this.val$actionBar;
                // ShowDeliveryNote takes the mask first and the composer last, unlike the header
                // call above.
                DeliveryDetailsKt.ShowDeliveryNote(RecomposeScopeImplKt.updateChangedFlags(1), this.val$navigator, (WelviNixCheckoutUserState) actionBar2, composer2);
                return Unit.INSTANCE;
        }
    }
}
