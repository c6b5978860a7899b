/*
 * Wraps a call to ShipScreens.ShipFooter as a Function2 of Composer and Integer, the shape Compose
 * uses to re-run a composable, and binds the stored NavHostController into that call.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHeaderContent implements Function2 {
    public final NavHostController navController;

    public ActionHeaderContent(NavHostController navController, int value) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // The flags passed are a fixed 1, the force bit, not a stored mask.
        ShipScreens.ShipFooter(navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
