/*
 * Wraps EditPasswordSuccess as a two-argument composable function, passing the captured controller
 * and flag, the Composer from the first argument and the fixed flags updateChangedFlags(1).
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerLambda implements Function2 {
    public final NavController navController;
    public final boolean flag;

    /**
     * The leading int is not stored.
     */
    public ErrorBannerLambda(int i, NavController navController, boolean z) {
        this.navController = navController;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EditPasswordScreenKt.EditPasswordSuccess((androidx.navigation.NavHostController) this.navController, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
