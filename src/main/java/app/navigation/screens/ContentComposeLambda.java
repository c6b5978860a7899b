/*
 * Replays a createClaimFlowScreen call with its saved back stack entry, navigation controller and
 * Function3 whenever Compose invokes this lambda with a Composer.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposeLambda implements Function2 {
    public final Function3 action;
    public final int changedFlags;
    public final NavBackStackEntry first;
    /**
     * This is typed as NavController but cast to NavHostController in invoke, so it must hold a
     * NavHostController or the cast throws ClassCastException.
     */
    public final NavController second;

    public ContentComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController, Function3 function3) {
        this.first = navBackStackEntry;
        this.second = navController;
        this.action = function3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // The saved flags get bit 0 set, the force bit, so the rerun is not skipped.
        ClaimsScreensKt.createClaimFlowScreen(this.first, (NavHostController) this.second, this.action, p02, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
