/*
 * Captures a three-argument function, the user state, the event holder and a NavHostController,
 * and draws SavedCardsList with them each time Compose invokes it. The constructor's int is not
 * stored, so the mask passed on is always updateChangedFlags(1).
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

public final class EditorContentLambda implements Function2 {
    public final Function3 val$actionBar;
    public final SavedCardUserState val$navController;
    public final SavedCardUserEvent val$onAction;
    public final NavHostController val$topBar;

    /**
     * Parameter order differs from the call order: SavedCardsList receives the function first,
     * then the state, the event holder and the controller.
     */
    public EditorContentLambda(int i, SavedCardUserEvent savedCardUserEvent, SavedCardUserState savedCardUserState, NavHostController navController2, Function3 function3) {
        this.val$actionBar = function3;
        this.val$navController = savedCardUserState;
        this.val$onAction = savedCardUserEvent;
        this.val$topBar = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // No changed mask is kept, so only the constant 1 is normalized here.
        PaymentMethodScreens.SavedCardsList(this.val$actionBar, this.val$navController, this.val$onAction, this.val$topBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
