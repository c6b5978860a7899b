/*
 * Recomposition body for OutlinedNavButton, replaying the captured navigator and changed mask with
 * the composer from invoke.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorBarLambda implements Function2 {
    public final NavController $navigator;
    public final int $$changed;

    /**
     * Here the leading int is the mask and is kept, unlike classes whose constructor int is
     * dropped.
     */
    public NavigatorBarLambda(int n10, NavController navController) {
        this.$navigator = navController;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Setting the low bit turns a stored 2 into 3.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SettingsScreenKt.OutlinedNavButton(this.$navigator, composer, n10);
        return Unit.INSTANCE;
    }
}
