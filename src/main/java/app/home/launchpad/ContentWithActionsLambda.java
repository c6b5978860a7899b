/*
 * Holds a nav controller, home view model, coroutine scope, one-argument callback and no-argument
 * action, and on each invoke renders the launch pad screen with them into the Composer it
 * receives. The second argument must be an Integer, but the flags handed on come from
 * updateChangedFlags(1).
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWithActionsLambda implements Function2 {
    public final NavController navController;
    public final HomeViewModel homeViewModel;
    public final CoroutineScope coroutineScope;
    public final Function1 callback;
    public final Function0 action;

    public ContentWithActionsLambda(NavController navController, HomeViewModel homeViewModel, CoroutineScope coroutineScope, Function1 callback, Function0 action, int changed) {
        this.navController = navController;
        this.homeViewModel = homeViewModel;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // Fields are passed by position in the same order as LaunchPadScreen's parameters, with
        // the Composer and flags last, so reordering either side mismatches the callback and
        // action.
        LaunchPadScreenKt.LaunchPadScreen(this.navController, this.homeViewModel, this.coroutineScope, this.callback, this.action, composer, updated);
        return Unit.INSTANCE;
    }
}
