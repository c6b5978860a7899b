/*
 * Re-runs TrackingScreens.authorizeShipmentReleaseScreen with a captured back-stack entry,
 * navigation controller, Context and content lambda, and the Composer given at call time.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContextLambdaTwo implements Function2 {
    public final NavController navController;
    public final Context context;
    public final Function3 content;
    public final NavBackStackEntry state;
    /**
     * Mask from the original composition; it stays fixed for every re-run.
     */
    public final int flags;

    public ComposeContextLambdaTwo(int flags, NavBackStackEntry state, NavController navController, Context context, Function3 content) {
        this.navController = navController;
        this.context = context;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A captured 4 is passed to updateChangedFlags as 5; the call-time changed value is only
        // type-checked, and the argument order must match the screen's, with the mask first and
        // the content lambda last.
        TrackingScreens.authorizeShipmentReleaseScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, context, composer, content);
        return Unit.INSTANCE;
    }
}
