/*
 * Re-runs PaymentScreens2.INSTANCE.tutorialScreen with the captured controller and back-stack
 * entry, taking the Composer from each call.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final int flags;
    /**
     * Declared as NavController, but it must be a NavHostController at runtime because invoke
     * downcasts it.
     */
    public final NavController navController;
    public final NavBackStackEntry state;

    public ComposeStateLambda(int flags, NavBackStackEntry state, NavController navController) {
        this.flags = flags;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags, so 2 becomes 3; the
        // call-time changed value is not used.
        PaymentScreens2.INSTANCE.tutorialScreen((NavHostController) navController, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
