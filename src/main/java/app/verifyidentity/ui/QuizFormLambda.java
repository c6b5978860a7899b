/*
 * Draws JaldaNixScreenKt.SaveQuizResult from a captured save state, content callback, Context,
 * view model, nav controller and two text-and-flag pairs, using the Composer passed to invoke.
 * Arguments are forwarded in constructor order, and the flags are always the constant
 * updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import jaldanix.SaveJaldaNixState;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuizFormLambda implements Function2 {
    public final SaveJaldaNixState quizState;
    public final Function3 content;
    public final Context context;
    public final JaldaNixViewModel viewModel;
    public final NavHostController navController;
    /**
     * firstText and firstFlag form one pair and secondText and secondFlag another. They are
     * forwarded in that interleaved order, so swapping arguments at construction changes what the
     * save screen receives.
     */
    public final String firstText;
    public final boolean firstFlag;
    public final String secondText;
    public final boolean secondFlag;

    public QuizFormLambda(SaveJaldaNixState quizState, Function3 content, Context context, JaldaNixViewModel viewModel, NavHostController navController, String firstText, boolean firstFlag, String secondText, boolean secondFlag, int changed) {
        this.quizState = quizState;
        this.content = content;
        this.context = context;
        this.viewModel = viewModel;
        this.navController = navController;
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondText = secondText;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Nine captured values followed by the Composer and the constant flags, matching
        // SaveQuizResult's parameter order.
        JaldaNixScreenKt.SaveQuizResult(this.quizState, this.content, this.context, this.viewModel, this.navController, this.firstText, this.firstFlag, this.secondText, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
