/*
 * Reruns the home-screen composable on the PaymentScreens2 singleton with the entry, nav
 * controller, content block and both environment objects captured at construction. It takes a
 * Composer and an int, as a Compose restart block does, and passes the stored flags last.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class FullFlagsContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public final app.support.DefaultVAEnvironment vaEnvironment;
    public final app.support.DefaultEnvironment environment;
    /**
     * Takes the VA environment before the plain environment and the flags last, an order that
     * differs from the home-screen call.
     */
    public FullFlagsContentInvoker(NavBackStackEntry backStackEntry, NavHostController navController, kotlin.jvm.functions.Function3 content, app.support.DefaultVAEnvironment vaEnvironment, app.support.DefaultEnvironment environment, int changed) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.vaEnvironment = vaEnvironment;
        this.environment = environment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Environment goes before vaEnvironment here, the reverse of the constructor's order.
        app.navigation.screens.PaymentScreens2.INSTANCE.homeScreen(this.backStackEntry, this.navController, this.content, this.environment, this.vaEnvironment, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
