/*
 * Captures the user state, a NavHostController and a three-argument function, and redraws
 * PaymentMethodsContent with them and the constant mask updateChangedFlags(1) each time Compose
 * invokes it. Both the constructor's int and the int argument of invoke are ignored.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.function.unit.SavedCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
    public final Function3 val$actionBar;
    public final NavHostController val$navController;
    public final SavedCardUserState val$topBar;

    public ScaffoldContent(SavedCardUserState savedCardUserState, NavHostController navController2, Function3 function3, int i) {
        this.val$topBar = savedCardUserState;
        this.val$navController = navController2;
        this.val$actionBar = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Order is state, controller, function, composer, mask, which differs from the field
        // declaration order.
        PaymentMethodScreens.PaymentMethodsContent(this.val$topBar, this.val$navController, this.val$actionBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
