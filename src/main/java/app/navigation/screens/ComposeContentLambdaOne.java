/*
 * Re-runs PersonalInfoScreens.EditPhoneNoScreen with the back-stack entry, navigation controller
 * and content lambda captured at construction, taking only the Composer from the caller.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambdaOne implements Function2 {
    public final NavController navController;
    public final Function3 content;
    public final NavBackStackEntry state;
    /**
     * The mask captured when this lambda was built; it does not change between re-runs.
     */
    public final int flags;

    public ComposeContentLambdaOne(int flags, NavBackStackEntry state, NavController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets the lowest bit before updateChangedFlags, so a captured 0 becomes 1 and 4
        // becomes 5; arguments follow the screen's order, mask first and Composer fourth.
        PersonalInfoScreens.EditPhoneNoScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
        return Unit.INSTANCE;
    }
}
