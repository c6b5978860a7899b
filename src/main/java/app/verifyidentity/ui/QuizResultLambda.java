/*
 * Draws QuizAnswerItemKt.QuizAnswerCard for one answer. It passes the captured questions, answers
 * and view model, a question index and an answer index, using the Composer passed to invoke and
 * the constant flags from updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizAnswers;
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizResultLambda implements Function2 {
    public final QuizQuestions questions;
    public final QuizAnswers answers;
    public final JaldaNixViewModel viewModel;
    /**
     * questionIndex and answerIndex are passed on unchecked; whether they fit the question and
     * answer data is left to QuizAnswerCard.
     */
    public final int questionIndex;
    public final int answerIndex;

    public QuizResultLambda(QuizQuestions questions, QuizAnswers answers, JaldaNixViewModel viewModel, int questionIndex, int answerIndex, int changed) {
        this.questions = questions;
        this.answers = answers;
        this.viewModel = viewModel;
        this.questionIndex = questionIndex;
        this.answerIndex = answerIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The two indexes go last before the Composer, in question-then-answer order, so swapping
        // them at construction shows a different card.
        QuizAnswerItemKt.QuizAnswerCard(this.questions, this.answers, this.viewModel, this.questionIndex, this.answerIndex, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
