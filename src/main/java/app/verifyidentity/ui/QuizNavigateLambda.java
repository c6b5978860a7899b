/*
 * Draws JaldaNixScreenKt.ExitButtonBar for the captured nav controller, using the Composer passed
 * to invoke and the constant flags from updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizNavigateLambda implements Function2 {
    /**
     * The only state held; the exit bar can use it for navigation.
     */
    public final NavHostController navController;

    public QuizNavigateLambda(int changed, NavHostController navController) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        JaldaNixScreenKt.ExitButtonBar(this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
