/*
 * Sends delivery instruction preferences for a user and follows the request through its result
 * flow. The request always asks for e-mail and SMS, and flags the nickname and the enrollment
 * number as given only when each is non-empty. Each emission then replaces the view model's
 * delivery state, and Success also raises submittingFlag.
 */
package app.sysator

import app.emailalerts.preferences.InstructionsState
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class PreferencesSubmitter(
    private val nickname: String,
    private val enrollmentNumber: String,
    private val viewModel: DeliveryInstructionsViewModel,
    private val userId: String
) {
    suspend fun submit() {
        // Example: nickname "Home" with an empty enrollment number gives a first flag of true and
        // isEnrollmentNoMandatory false, and the empty number is still sent.
        val request = MOLWSPreferencesSubmissionRequest(
            nickname.isNotEmpty(),
            nickname,
            email = true,
            sms = true,
            isEnrollmentNoMandatory = enrollmentNumber.isNotEmpty(),
            enrollmentNumber = enrollmentNumber
        )
        val flow = viewModel.instructionsUseCase(userId, request)
        flow.collect(
            object : FlowCollector<Resource<*>> {
                override suspend fun emit(value: Resource<*>) {
                    val instructionsState = viewModel.deliveryState
                    when (value) {
                        is Resource.Success -> {
                            // submittingFlag is set only on Success and is never cleared here, so
                            // it stays true for later emissions.
                            viewModel.submittingFlag = true
                            val response = value.data as BrineRenResponse?
                            instructionsState.value = InstructionsState(
                                error = false,
                                loading = false,
                                errorCode = "",
                                brineRenResponse = response
                            )
                        }
                        is Resource.Error -> {
                            // Failure state carries no response, so consumers must read errorCode
                            // rather than brineRenResponse.
                            instructionsState.value = InstructionsState(
                                error = true,
                                loading = false,
                                errorCode = value.errorCode
                            )
                        }
                        is Resource.Loading -> {
                            // Loading replaces the whole state, dropping any earlier response or
                            // error code until the next result arrives.
                            instructionsState.value = InstructionsState(
                                loading = true
                            )
                        }
                    }
                }
            }
        )
    }
}
