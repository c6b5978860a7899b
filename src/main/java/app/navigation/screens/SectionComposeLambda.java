/*
 * Keeps the arguments of a showCommunicationPreferences call on the LorleLioScreens singleton and
 * repeats it when Compose invokes this lambda with a Composer.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionComposeLambda implements Function2 {
    public final Function3 action;
    public final int changedFlags;
    public final NavController first;
    public final NavBackStackEntry second;

    /**
     * first is the NavController and second is the back stack entry, swapped from the parameter
     * order.
     */
    public SectionComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController, Function3 function3) {
        this.first = navController;
        this.action = function3;
        this.second = navBackStackEntry;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0, the force bit, is set so the repeat always runs: stored 16 becomes 17.
        LorleLioScreens.INSTANCE.showCommunicationPreferences(this.first, this.action, this.second, p02, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
