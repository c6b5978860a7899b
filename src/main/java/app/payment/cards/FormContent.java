/*
 * Captures a changed mask, the event holder, the user state, a NavHostController and a
 * three-argument function, and redraws SelectPaymentMethodScreen with them on each Compose
 * invocation. The int argument of invoke is ignored.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormContent implements Function2 {
    public final NavHostController val$topBar;
    public final Function3 val$actionBar;
    public final SavedCardUserState val$onBack;
    public final SavedCardUserEvent val$onSave;
    public final int val$navController;

    public FormContent(int changed, SavedCardUserEvent savedCardUserEvent, SavedCardUserState savedCardUserState, NavHostController navController2, Function3 function3) {
        // The mask arrives as the first constructor argument and is stored in val$navController.
        this.val$navController = changed;
        this.val$onSave = savedCardUserEvent;
        this.val$onBack = savedCardUserState;
        this.val$topBar = navController2;
        this.val$actionBar = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Call order is controller, function, state, event holder, composer, then the mask with
        // bit 0 set.
        PaymentMethodScreens.SelectPaymentMethodScreen(this.val$topBar, this.val$actionBar, this.val$onBack, this.val$onSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$navController | 1));
        return Unit.INSTANCE;
    }
}
