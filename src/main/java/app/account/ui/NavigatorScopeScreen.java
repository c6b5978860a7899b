/*
 * Binds a nav controller, a coroutine scope and a state so that a later call with a Composer and
 * an Integer draws the activation action button.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import quatetor.QuateTorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorScopeScreen implements Function2 {
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final QuateTorState state;

    public NavigatorScopeScreen(NavHostController navController2, CoroutineScope taskScope, QuateTorState quateTorState, int i) {
        this.navController = navController2;
        this.scope = taskScope;
        this.state = quateTorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three fields go to ActionButton in constructor order, followed by the Composer and a
        // mask of updateChangedFlags(1); the constructor's int is not kept.
        ActivationScreensKt.ActionButton(this.navController, this.scope, this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
