/*
 * Restart lambda that runs TrackScreenView again with the captured flag and the analytics object
 * stored under the name $navController.
 */
package app.dallenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.hold.DalleNorAnalytics;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HoldEnabledScreenLambda implements Function2 {
    public final boolean $enabled;
    public final DalleNorAnalytics $navController;

    public HoldEnabledScreenLambda(boolean z, DalleNorAnalytics holdAnalytics, int i) {
        this.$enabled = z;
        this.$navController = holdAnalytics;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are always built from the constant 1 rather than from a captured value.
        DalleNorScreens.TrackScreenView(this.$enabled, this.$navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
