/*
 * Draws JaldaNixScreenKt.SubmitQuizCoroutineHost from the captured quiz state, content callback,
 * Context, view model, nav controller and text, using the Composer passed to invoke. The flags are
 * the constant updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import jaldanix.GetJaldaNixState;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuizLinkLambda implements Function2 {
    /**
     * This class only holds the state snapshot and hands it over; any submission work happens
     * inside SubmitQuizCoroutineHost.
     */
    public final GetJaldaNixState quizState;
    public final Function3 content;
    public final Context context;
    public final JaldaNixViewModel viewModel;
    public final NavHostController navController;
    public final String text;

    public QuizLinkLambda(GetJaldaNixState quizState, Function3 content, Context context, JaldaNixViewModel viewModel, NavHostController navController, String text, int changed) {
        this.quizState = quizState;
        this.content = content;
        this.context = context;
        this.viewModel = viewModel;
        this.navController = navController;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments follow the constructor order, except for the unstored int.
        JaldaNixScreenKt.SubmitQuizCoroutineHost(this.quizState, this.content, this.context, this.viewModel, this.navController, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
