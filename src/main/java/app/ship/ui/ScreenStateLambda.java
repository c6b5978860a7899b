/*
 * Re-runs the packages screen with a captured navigation host and PackageShipViewModel. The int
 * stored as changedFlags goes to PackageScreens.PackagesScreen as an ordinary argument, while the
 * flags for the Composer are derived separately from 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.addressbook.viewmodel.PackageShipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
    public final NavHostController state;
    public final PackageShipViewModel validator;
    
    /**
     * Passed on as the screen's own parameter and never OR-ed into the runtime flags.
     */
    public final int changedFlags;
    
    public ScreenStateLambda(
            NavHostController state,
            PackageShipViewModel validator,
            int changedFlags,
            int i) {
        this.state = state;
        this.validator = validator;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageScreens.PackagesScreen(state, validator, changedFlags, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
