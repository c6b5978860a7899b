/*
 * When invoked with a Composer, it calls dravoVexScreen again with the saved NavController, back
 * stack entry and Function3, so that screen can recompose by itself.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for dravoVexScreen. It keeps the original flags so the same call can be
 * replayed.
 */
public final class DelegatedComposeLambda implements Function2 {
    public final Function3 action;
    public final int changedFlags;
    public final NavBackStackEntry first;
    public final NavController second;

    /**
     * Parameters arrive as flags, entry, controller and action, while dravoVexScreen takes
     * controller, entry, action and then flags; the fields bridge the two orders.
     */
    public DelegatedComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController, Function3 function3) {
        this.second = navController;
        this.first = navBackStackEntry;
        this.action = function3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // 1 is or-ed in as the force bit, so stored 6 becomes 7.
        WelviNixScreensKt.dravoVexScreen(this.second, this.first, this.action, p02, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
