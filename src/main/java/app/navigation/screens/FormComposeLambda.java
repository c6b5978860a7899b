/*
 * Saves a NavController and a back stack entry so Compose can call showPreferenceEntry on the
 * LorleLioScreens singleton again, with a Composer, when it recomposes.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormComposeLambda implements Function2 {
    public final NavController first;
    public final int changedFlags;
    public final NavBackStackEntry second;

    /**
     * No Function3 is kept here, unlike the sibling lambdas; first takes the controller and second
     * takes the entry.
     */
    public FormComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController) {
        this.first = navController;
        this.second = navBackStackEntry;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // The force bit is added, so flags 2 become 3.
        LorleLioScreens.INSTANCE.showPreferenceEntry(this.first, this.second, p02, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
