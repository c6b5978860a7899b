/*
 * Re-runs PersonalInfoScreens.EditPasswordScreen with the back-stack entry, navigation controller
 * and content lambda captured at construction, taking the Composer from each call.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambdaFour implements Function2 {
    public final NavController navController;
    public final Function3 content;
    public final NavBackStackEntry state;
    /**
     * Changed mask from the original composition, reused unchanged on every re-run.
     */
    public final int flags;

    public ComposeContentLambdaFour(int flags, NavBackStackEntry state, NavController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before normalising, so a captured 6 is passed to updateChangedFlags as 7;
        // the call-time changed value is read but not used.
        PersonalInfoScreens.EditPasswordScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
        return Unit.INSTANCE;
    }
}
