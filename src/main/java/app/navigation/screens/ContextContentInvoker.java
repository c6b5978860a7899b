/*
 * Restart block for authorizeSignatureScreen in TrackingScreens. Given a Composer, it calls that
 * composable again with the back-stack entry, controller, context and content block held since
 * construction. The arguments are unpacked into locals first and then passed in the target's
 * order: flags, entry, controller, context, composer, content.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ContextContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final android.content.Context context;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    /**
     * Content block forwarded unchanged as the last argument of the screen call.
     */
    public final kotlin.jvm.functions.Function3 cont;
    public ContextContentInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, android.content.Context context, kotlin.jvm.functions.Function3 cont) {
        this.navController = navController;
        this.context = context;
        this.backStackEntry = backStackEntry;
        this.cont = cont;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The force bit is added before adjustment, so a stored value of 4 enters as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        kotlin.jvm.functions.Function3 function3 = this.cont;
        android.content.Context context = this.context;
        app.navigation.screens.TrackingScreens.authorizeSignatureScreen(updateChangedFlags, navBackStackEntry, this.navController, context, composer, function3);
        return kotlin.Unit.INSTANCE;
    }
}
