/*
 * Sends an enrollment's security code through the enrollment view model's BrineRenSubmitter and
 * maps each emitted Resource into its enrollmentState. On success it also marks the enrollment as
 * saved and records on the preference view model's enrollment info that a code was entered.
 */
package app.sysator

import app.emailalerts.preferences.InstructionsState
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.util.Resource

class SubmitPreferencesLambda(
    private val viewModel: EnrollmentViewModel,
    private val userId: String,
    private val securityCode: String,
    private val model: PreferenceViewModel,
) {

    suspend operator fun invoke() {
        // Only updateSecurityCode is true, so the request asks to change the security code alone.
        val request = MOLWSPreferencesSubmissionRequest(
            false,
            updateASR = false,
            updateSecurityCode = true,
            securityCode = securityCode,
        )
        // collect suspends until the flow ends, so saveSecurityGateCode returns only after every
        // state below was written.
        viewModel.useCase.submitBrineRen(userId, request)
            .collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        viewModel.enrollmentState.value = InstructionsState(loading = true)
                    }
                    is Resource.Success -> {
                        viewModel.enrollmentSaved = true
                        val response = result.data as BrineRenResponse?
                        viewModel.enrollmentState.value =
                            InstructionsState(
                                error = false,
                                loading = false,
                                errorCode = "",
                                brineRenResponse = response,
                            )
                        // Changes the held enrollments info in place rather than assigning
                        // preferencesDataRef a new value. Coming from saveSecurityGateCode the
                        // code is never empty, so this sets true.
                        model.preferencesDataRef.value.getEnrollmentsInfoResponse.apply {
                            securityCodeEntered = securityCode != ""
                        }
                    }
                    is Resource.Error -> {
                        // enrollmentSaved is left as it was.
                        viewModel.enrollmentState.value =
                            InstructionsState(
                                error = true,
                                errorCode = result.errorCode,
                                loading = false,
                            )
                    }
                }
            }
    }
}
