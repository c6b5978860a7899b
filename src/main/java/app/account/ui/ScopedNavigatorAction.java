/*
 * On invoke, hands a CancelEventLambda for the state to CoroutineLauncher.launch on the stored
 * scope, then navigates up one screen.
 */
package app.account.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import quatetor.QuateTorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedNavigatorAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final QuateTorState state;

    public ScopedNavigatorAction(CoroutineScope taskScope, NavHostController navController2, QuateTorState quateTorState) {
        this.scope = taskScope;
        this.navController = navController2;
        this.state = quateTorState;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, (kotlin.jvm.functions.Function2) new CancelEventLambda(this.state), 3);
        // navigateUp comes after the launch call, so the cancel work is handed to the scope before
        // the back step; the result of navigateUp is ignored.
        this.navController.navigateUp();
        return Unit.INSTANCE;
    }
}
