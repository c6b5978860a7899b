/*
 * Holds a nav controller, a content function, a success state and a change mask, and on invoke
 * draws the account scaffold from them.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import quatetor.QuateTorSuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigatorModelScreen implements Function2 {
    public final NavHostController navController;
    public final Function3 content;
    public final QuateTorSuccessState successState;
    public final int changed;

    public NavigatorModelScreen(NavHostController navController2, Function3 function3, QuateTorSuccessState quateTorSuccessState, int i) {
        this.navController = navController2;
        this.content = function3;
        this.successState = quateTorSuccessState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is ORed with 1 before updateChangedFlags, so a stored 6 becomes 7 and a
        // stored 1 stays 1; the received Integer is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AccountScreens.INSTANCE.showScaffold(this.navController, this.content, this.successState, composer, flags);
        return Unit.INSTANCE;
    }
}
