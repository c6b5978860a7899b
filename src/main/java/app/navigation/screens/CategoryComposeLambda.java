/*
 * Keeps a NavController so Compose can rerun showHomeScreen with it whenever this lambda is
 * invoked with a Composer.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryComposeLambda implements Function2 {
    public final NavController category;

    public CategoryComposeLambda(NavController navController, int i) {
        this.category = navController;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // No caller flags are kept, so the mask is just 1, the force bit alone.
        SettingsScreensKt.showHomeScreen(this.category, p02, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
