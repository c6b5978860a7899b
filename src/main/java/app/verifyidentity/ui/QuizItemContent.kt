package app.verifyidentity.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import jaldetor.JaldaNixViewModel

/**
 * Item content for one question: its title followed by its answer cards.
 */
class QuizItemContent(
    val items: List<QuizQuestions>,
    val viewModel: JaldaNixViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Question numbers are 1-based: index 0 is shown as question 1.
        val question = items[index]
        val questionNumber = index + 1

        QuestionTitle(question.text, questionNumber)

        // One card per answer, numbered from 1.
        question.answers.forEachIndexed { answerIndex, answer ->
            QuizAnswerCard(
                question,
                answer,
                viewModel,
                answerIndex + 1,
                questionNumber
            )
        }
    }
}
