/*
 * Re-runs the documents callback screen with the captured back stack entry, navigation controller
 * and content slot, inside the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import screens.EntryScreensKt;

public final class ComposeSlotLambda implements Function2 {
    public final NavHostController navController;
    public final Function3 content;
    public final NavBackStackEntry state;
    public final int changed;

    public ComposeSlotLambda(int changed, NavBackStackEntry state, NavHostController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // This screen takes its arguments in an unusual order: flags first, then the entry, the
        // controller and the Composer, with the content slot last. The flags are the saved ones
        // with the lowest bit set, after updateChangedFlags.
        EntryScreensKt.DocumentsCallbackScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.state, this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
