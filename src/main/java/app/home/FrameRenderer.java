/*
 * Recomposes TrackHeader from a captured nav controller and home view model when invoked with a
 * Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameRenderer implements Function2 {

    /**
     * Declared as NavController, but invoke casts it to NavHostController, so it has to be a
     * NavHostController instance or the call throws.
     */
    public final NavController navController;

    public final HomeViewModel homeViewModel;

    public final int changed;

    public FrameRenderer(NavController navController, HomeViewModel homeViewModel, int changed) {
        this.navController = navController;
        this.homeViewModel = homeViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the lowest bit, so a mask of 6 turns into 7.
        TrackTabKt.TrackHeader((NavHostController) this.navController, this.homeViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
