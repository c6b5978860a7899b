package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;
import W2.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the alternate location screen, keeping the entry and controller it was first
 * called with.
 */
public final class StateConfigFlagsLambda implements Function2 {

    public final j_2 backStackEntry;

    public final c0_2 navController;

    public final int changed;

    public StateConfigFlagsLambda(int changed, j_2 backStackEntry, c0_2 navController) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is forced on the stored flags; obj2 is unused.
        SelriRelScreensKt.SelriRelScreen(U0_2.a(this.changed | 1), this.backStackEntry, this.navController, (Composer) obj);
        return Unit.INSTANCE;
    }
}
