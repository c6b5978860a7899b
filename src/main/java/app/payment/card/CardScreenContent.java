/*
 * Restart lambda for BillingAddressComposables.BillingAddressSection. It re-issues the call with
 * the stored navigation controller, user state and card state, using the Composer supplied to
 * invoke.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;
import app.ui.text.AddEditCardUserState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardScreenContent implements Function2 {
    public final AddEditCardUserState $actions;
    public final MutableState $cardState;
    public final NavHostController $navController;

    public CardScreenContent(NavHostController navController2, AddEditCardUserState addEditCardUserState, MutableState mutableState2, int changed) {
        this.$navController = navController2;
        this.$actions = addEditCardUserState;
        this.$cardState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is the fixed 1, so the restarted section is always treated as forced.
        BillingAddressComposables.BillingAddressSection(this.$navController, this.$actions, this.$cardState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
