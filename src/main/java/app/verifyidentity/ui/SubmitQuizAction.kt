/*
 * Submits the quiz when the view model holds as many answers as the loaded response has questions:
 * it builds a JaldaNixRequest and launches QuizFlowCoroutine in the view model's scope. Otherwise
 * it only sets viewModel.submitting to true. The class is usable as a no-argument callback.
 */
package app.verifyidentity.ui

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.signup.addaddress.data.model.EnrollmentInformation
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import coroutines.CoroutineLauncher
import jaldanix.GetJaldaNixState
import jaldetor.JaldaNixViewModel
import jaldetor.QuizFlowCoroutine
import jaldetor.QuizQuestionIdComparator

class SubmitQuizAction(
    private val quizSession: GetJaldaNixState,
    private val viewModel: JaldaNixViewModel,
    private val enrollmentNumber: String
) : Function0<Unit> {

    override fun invoke() {
        // If jaldaNixResponse or its question list is null, the left side is null and never equals
        // an Int, so the else branch runs; with zero questions and zero answers, a request with an
        // empty list is sent.
        if (quizSession.jaldaNixResponse?.quizQuestions?.size == viewModel.answers.size) {
            val encryptedToken = quizSession.jaldaNixResponse?.enrollmentToken
            val vendorTID = quizSession.jaldaNixResponse?.vendorTID
            val result = arrayListOf<QuizQuestions>()
            // Answers are sent in question id order.
            val sortedAnswers = viewModel.answers.toSortedMap(QuizQuestionIdComparator())
            for ((key, value) in sortedAnswers) {
                // Each question is copied with its answer list replaced by the single chosen
                // answer.
                result.add(key.copy(answers = arrayListOf(value)))
            }

            val request = JaldaNixRequest()
            request.encryptedToken = encryptedToken
            request.enrollmentInformation = EnrollmentInformation(enrollmentNumber)
            request.quizQuestions = result
            request.vendorTID = vendorTID
           // The request is passed to QuizFlowCoroutine, which is launched through
           // CoroutineLauncher in viewModelScope, so it is tied to the view model's lifetime.
           CoroutineLauncher.launch(viewModel.viewModelScope, null, null, QuizFlowCoroutine(viewModel, request), 3
            )
        } else {
            viewModel.submitting.value = true
        }
    }
}
