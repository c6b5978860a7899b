/*
 * Re-runs the home composable with the captured navigation controller and content lambda and the
 * Composer passed at call time.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambdaFive implements Function2 {
    public final NavController navController;
    public final Function3 content;

    public ComposeContentLambdaFive(int unused, NavController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument is only checked as an Integer, so null or another type throws here;
        // the screen always receives updateChangedFlags(1).
        PersonalInfoScreens.showHome(RecomposeScopeImplKt.updateChangedFlags(1), navController, composer, content);
        return Unit.INSTANCE;
    }
}
