/*
 * Re-runs ChangeDeliveryLocationScreenKt.TopBar with the captured navigation controller and
 * background modifier, using a fixed changed mask of 1.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationModifierLambda
implements Function2 {
    public final NavController $navController;
    public final Modifier $background;

    public LocationModifierLambda(int changed, NavController navController, Modifier background) {
        this.$navController = navController;
        this.$background = background;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // TopBar takes the flags first and the Composer before the modifier, so the argument order
        // here differs from the other lambdas and must follow that signature.
        ChangeDeliveryLocationScreenKt.TopBar(n, this.$navController, composer, this.$background);
        return Unit.INSTANCE;
    }
}
