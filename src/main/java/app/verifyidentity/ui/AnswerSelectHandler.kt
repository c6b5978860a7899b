package app.verifyidentity.ui

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizAnswers
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import jaldetor.JaldaNixViewModel

/**
 * An answer card's toggle: the tapped answer becomes its question's chosen answer, replacing an
 * earlier choice (the cards act as radio buttons, so tapping the chosen one keeps it).
 */
class AnswerSelectHandler(
    val viewModel: JaldaNixViewModel,
    val question: QuizQuestions?,
    val answer: QuizAnswers
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (question != null) viewModel.answers[question] = answer
    }
}
