/*
 * Draws JaldaNixScreenKt.JaldaNixScreen for the captured view model, nav controller, back-stack
 * entry and Function3 content slot, using the Composer passed to invoke. The captured change flags
 * are ORed with 1 and passed through updateChangedFlags on each call.
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuizContentLambda implements Function2 {
    public final JaldaNixViewModel viewModel;
    public final NavHostController navController;
    public final NavBackStackEntry backStackEntry;
    /**
     * A three-argument composable-style callback handed to the screen unchanged; the screen
     * decides when to invoke it.
     */
    public final Function3 content;
    public final int changed;

    public QuizContentLambda(JaldaNixViewModel viewModel, NavHostController navController, NavBackStackEntry backStackEntry, Function3 content, int changed) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With captured flags of 4, the screen receives updateChangedFlags(5).
        JaldaNixScreenKt.JaldaNixScreen(this.viewModel, this.navController, this.backStackEntry, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
