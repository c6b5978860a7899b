/*
 * Wraps NavigationComposables.NavigationButton as a function that takes a Composer and an Int. It
 * holds the screen actions, the navigation controller and the caller's change flags, and passes
 * them on each invoke.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import screenstate.ScreenActions;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenActionsLambda implements Function2 {
    public final int $$changed;
    public final ScreenActions $actions;
    public final NavController $navController;

    /**
     * Unlike the int-first constructors elsewhere in this package, this one takes actions, then
     * controller, then flags.
     */
    public ScreenActionsLambda(ScreenActions p0, NavController p1, int p2) {
        this.$actions = p0;
        this.$navController = p1;
        this.$$changed = p2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // ORs 1 into the stored flags before updateChangedFlags, so stored 4 becomes 5.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenActions screenActions = this.$actions;
        NavController navController = this.$navController;
        NavigationComposables.NavigationButton(screenActions, navController, composer, i2);
        return Unit.INSTANCE;
    }
}
