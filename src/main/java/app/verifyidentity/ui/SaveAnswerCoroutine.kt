/*
 * Runs a suspend step that asks the view model to load questions for a session.
 */
package app.verifyidentity.ui

import jaldetor.JaldaNixViewModel

class SaveAnswerCoroutine(
    val viewModel: JaldaNixViewModel,
    val quizSession: String,
    val resume: Boolean,
    val enrollmentNumber: String
) {
    suspend fun invokeSuspend() {
        viewModel.loadQuestions(quizSession, enrollmentNumber, resume)
    }
}
