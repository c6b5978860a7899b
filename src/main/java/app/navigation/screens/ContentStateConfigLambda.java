/*
 * Holds a back-stack entry, a NavHostController, a content Function3 and changed bits, so that
 * each invoke can call WelviNixScreensKt.WelviNixDestination again with the Composer it receives.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentStateConfigLambda implements Function2 {

    public final Function3 content;

    public final NavHostController navController;

    public final NavBackStackEntry backStackEntry;

    /**
     * Final, so every invoke starts from the same bits; for example, 10 becomes 11 before
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * The constructor order (changed, entry, controller, content) matches the order
     * WelviNixDestination takes, with the Composer placed before content.
     */
    public ContentStateConfigLambda(int changed, NavBackStackEntry backStackEntry, NavHostController navController, Function3 content) {
        this.content = content;
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed | 1 forces the low bit before updateChangedFlags; obj2 is ignored.
        WelviNixScreensKt.WelviNixDestination(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.backStackEntry, this.navController, (Composer) obj, this.content);
        return Unit.INSTANCE;
    }
}
