/*
 * Reruns the type-ahead composable on the PaymentScreens2 singleton with the nav controller
 * captured at construction and the Composer passed to invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
public final class ZeroFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final NavHostController navController;
    public ZeroFlagInvoker(NavHostController navController, int changed) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are fixed from the constant 1 because the constructor discards its changed
        // argument; they go last in the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavHostController navController = this.navController;
        app.navigation.screens.PaymentScreens2.INSTANCE.typeAheadScreen(navController, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
