/*
 * Holds a NavHostController, so that each invoke can call DestinationScreens.DestinationHost again
 * with the Composer it receives.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {

    public final NavHostController navController;

    /**
     * The controller comes first and the int second, the reverse of the wrappers that take changed
     * first.
     */
    public StateLambda(NavHostController navController, int changed) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Flags are always RecomposeScopeImplKt.updateChangedFlags(1) because the incoming changed value is dropped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // DestinationHost takes the controller, then the Composer, then the flags; obj2 is never
        // read.
        DestinationScreens.DestinationHost(this.navController, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
