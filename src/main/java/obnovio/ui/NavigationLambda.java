/*
 * Recompose lambda that redraws AddDocumentsScreen with the captured NavHostController.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda implements Function2 {
    public final NavHostController navController;

    /**
     * The int argument is not stored. invoke discards its changed argument and passes
     * updateChangedFlags(1) instead.
     */
    public NavigationLambda(NavHostController navController, int i) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AddDocumentsScreenKt.AddDocumentsScreen(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
