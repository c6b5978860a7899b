/*
 * Restart-style function of a composer and changed flags that calls
 * DeliveryInstructionsContent.NavigationLink with one captured NavHostController.
 */
package app.tracking.details;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimContentLambda implements Function2 {
    public final NavHostController $navController;

    public ClaimContentLambda(NavHostController navController, int changed) {
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always updateChangedFlags(1), whatever the caller supplies.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DeliveryInstructionsContent.NavigationLink(this.$navController, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
