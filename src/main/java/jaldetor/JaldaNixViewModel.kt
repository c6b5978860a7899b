/*
 * A view model that requests quiz data through the use case and turns each emitted resource into
 * Compose state. loadQuestions builds its request from either an enrollment number or an encrypted
 * token, and writes the results to quizState. collectQuizFlow takes a request built by the caller
 * and writes the results to quizFlowState, so the two flows never overwrite each other. The UI
 * fills answers, and resetState empties it and drops both stored responses.
 */
package jaldetor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.signup.addaddress.data.model.EnrollmentInformation
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizAnswers
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions

import jaldanix.GetJaldaNixState
import jaldanix.SaveJaldaNixState

import kotlinx.coroutines.launch

import quizusecase.JaldaNixUseCase

class JaldaNixViewModel(private val jaldaNixUseCase: JaldaNixUseCase) : ViewModel() {
    /**
     * Keyed by question, so each question holds at most one answer, and putting a second answer
     * for the same question replaces the first.
     */
    private val _answers = SnapshotStateMap<QuizQuestions, QuizAnswers>()
    val answers: SnapshotStateMap<QuizQuestions, QuizAnswers> = _answers
    private val _quizState = mutableStateOf(GetJaldaNixState())
    val quizState: State<GetJaldaNixState> = _quizState
    private val _quizFlowState = mutableStateOf(SaveJaldaNixState())
    val quizFlowState: State<SaveJaldaNixState> = _quizFlowState
    private val _submitting = mutableStateOf(false)
    /**
     * Exposed as MutableState, so callers can set it directly; nothing in this class writes it.
     */
    val submitting: MutableState<Boolean> = _submitting

    fun resetState() {
        _answers.clear()
        // Only the response is set to null; loading and error keep their current values, so an
        // error flag from an earlier attempt stays set after a reset.
        _quizState.value = _quizState.value.copy(
            loading = _quizState.value.loading,
            error = _quizState.value.error,
            jaldaNixResponse = null
        )
        _quizFlowState.value = _quizFlowState.value.copy(
            loading = _quizFlowState.value.loading,
            error = _quizFlowState.value.error,
            jaldaNixResponse = null
        )
    }

    fun loadQuestions(
        enrollmentToken: String,
        enrollmentNumber: String,
        useEnrollmentNumber: Boolean
    ) {
        // Only one of the two inputs reaches the request: with useEnrollmentNumber true the token
        // is dropped, and with it false the number is dropped.
        val request = if (useEnrollmentNumber) {
            JaldaNixRequest(
                enrollmentInformation = EnrollmentInformation(enrollmentNumber = enrollmentNumber)
            )
        } else {
            JaldaNixRequest(encryptedToken = enrollmentToken)
        }

        // Each call starts a new collector in viewModelScope, which is cancelled when the view
        // model is cleared; overlapping calls all write _quizState, and the last emission wins.
        viewModelScope.launch {
            jaldaNixUseCase.execute(request).collect { resource ->
                when (resource) {
                    is Resource.Success -> _quizState.apply {
                        // Each emission replaces the whole state instead of copying it, so any
                        // field not passed here returns to the GetJaldaNixState default.
                        value = GetJaldaNixState(
                            loading = false,
                            jaldaNixResponse = resource.data
                        )
                    }

                    is Resource.Error -> _quizState.apply {
                        value = GetJaldaNixState(
                            error = true,
                            loading = false,
                            jaldaNixResponse = resource.data,
                            errorMessage = resource.message,
                            errorCode = resource.errorCode
                        )
                    }

                    is Resource.Loading -> _quizState.apply {
                        // A Loading emission wipes any earlier response and error message.
                        value = GetJaldaNixState(loading = true)
                    }
                }
            }
        }
    }

    /**
     * After too many wrong answers (1013) the enrollment goes back to the quiz service the way the
     * questions were first asked for; its answer decides what comes next (a fetch refused with 1013
     * sends the user back to the choice of methods).
     */
    fun submitAdaptToRiskAuth(enrollmentToken: String, enrollmentNumber: String, useEnrollmentNumber: Boolean) =
        loadQuestions(enrollmentToken, enrollmentNumber, useEnrollmentNumber)

    // Collects the use case results for the given request into the quiz flow state.
    fun collectQuizFlow(request: JaldaNixRequest) {
        // Uses the same pattern as loadQuestions but fills the separate quizFlowState.
        viewModelScope.launch {
            jaldaNixUseCase.execute(request).collect { resource ->
                when (resource) {
                    is Resource.Success -> _quizFlowState.apply {
                        value = SaveJaldaNixState(loading = false, jaldaNixResponse = resource.data)
                    }

                    is Resource.Error -> _quizFlowState.apply {
                        value = SaveJaldaNixState(
                            error = true,
                            loading = false,
                            errorMessage = resource.message,
                            errorCode = resource.errorCode,
                            jaldaNixResponse = resource.data
                        )
                    }

                    is Resource.Loading -> _quizFlowState.apply {
                        value = SaveJaldaNixState(loading = true)
                    }
                }
            }
        }
    }
}
