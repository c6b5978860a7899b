/*
 * Calls IdentityVerificationNavKt.showContextScreen again with the entry, nav controller, context
 * and content kept from the first composition, in the Composer-and-flags shape Compose uses for
 * restarts. The constructor's parameter order differs from the field order, so new call sites must
 * follow the constructor, not the fields.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class ContextControllerInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final NavBackStackEntry backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public final android.content.Context context;
    public final NavHostController navController;
    public ContextControllerInvoker(int changed, NavBackStackEntry backStackEntry, NavHostController navController, android.content.Context context, kotlin.jvm.functions.Function3 content) {
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.context = context;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags lead the argument list here; the stored value is ORed with 1, so 8 becomes 9, and
        // adjusted before the call.
        app.navigation.screens.IdentityVerificationNavKt.showContextScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, this.context, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
