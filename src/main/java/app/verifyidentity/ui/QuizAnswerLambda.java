/*
 * Draws JaldaNixScreenKt.QuizQuestionList from the captured quiz state, view model, nav controller
 * and text, using the Composer passed to invoke. The change flags from construction are kept so
 * that the question list can be recomposed with them.
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import jaldanix.GetJaldaNixState;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizAnswerLambda implements Function2 {
    public final GetJaldaNixState quizState;
    public final JaldaNixViewModel viewModel;
    public final NavHostController navController;
    public final String text;
    /**
     * Becomes updateChangedFlags(changed | 1) on each invoke; for example, 0 becomes
     * updateChangedFlags(1).
     */
    public final int changed;

    public QuizAnswerLambda(GetJaldaNixState quizState, JaldaNixViewModel viewModel, NavHostController navController, String text, int changed) {
        this.quizState = quizState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments follow the constructor order, with the Composer and flags passed last.
        JaldaNixScreenKt.QuizQuestionList(this.quizState, this.viewModel, this.navController, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
