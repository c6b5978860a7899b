/*
 * Sends a phone enrollment request through the view model's use case and turns each emitted
 * Resource into an AddPhoneNumberState on viewModel.uiState. The constructor values go into
 * PhoneSendRequest in declaration order. Each collected Loading, Error or Success value replaces
 * the whole state.
 */
package phoneverify

import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneEnrollmentInformationRequest
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import phone.enrollment.AddPhoneNumberState
import kotlinx.coroutines.flow.FlowCollector
import phonemodel.PhoneEnrollmentResponse
import app.support.ErrorMessageTables

class SendPhoneEnrollmentJob(
    val viewModel: PhoneNumberViewModel,
    val sessionId: String,
    val accountId: String,
    val locale: String,
    val channel: String,
    val phoneNumber: String
) {
    suspend fun run() {
        val info = PhoneEnrollmentInformationRequest(phoneNumber)
        val request = PhoneSendRequest(sessionId,
            accountId, locale, channel, info)

        val flow = viewModel.phoneNumberUseCase.execute(request)

        // The flow is collected on the caller's coroutine, so run suspends until the use case flow
        // completes.
        flow.collect(EnrollmentResultCollector(viewModel))
    }

    class EnrollmentResultCollector(
        val viewModel: PhoneNumberViewModel
    ) : FlowCollector<Resource<PhoneEnrollmentResponse>> {

        override suspend fun emit(value: Resource<PhoneEnrollmentResponse>) {
            // An Error result keeps the service's code, its message and any partial data, and
            // stops loading.
            if (value is Resource.Error) {
                viewModel.uiState.value =
                    AddPhoneNumberState(
                        loading = false,
                        errorCode = value.errorCode,
                        errorMessage = value.message,
                        enrollmentResponse = value.data
                    )
                return
            }

            if (value is Resource.Success) {
                val data = value.data
                // A Success with null data leaves uiState unchanged, so any earlier Loading state
                // stays.
                if (data != null) {
                    // A response whose first error code is 1082 takes the else branch. It is shown
                    // as a success with errorCode null and still carries the enrollment response.
                    val status = data.status
                    // error code "1082" is not reported as an error
                    if (status != null && status.errors.isNotEmpty() &&
                        ErrorMessageTables.getFirstErrorCode(status.errors) != "1082"
                    ) {

                        // Here the error comes from the response status rather than from the
                        // Resource, and no enrollment response is attached.
                        viewModel.uiState.value =
                            AddPhoneNumberState(
                                loading = false,
                                errorCode = ErrorMessageTables.getFirstErrorCode(status.errors),
                                errorMessage = value.message
                            )
                    } else {
                        viewModel.uiState.value =
                            AddPhoneNumberState(
                                loading = false,
                                errorCode = null,
                                enrollmentResponse = value.data
                            )
                    }
                }
                return
            }

            // Loading replaces any earlier state with a bare loading flag.
            if (value is Resource.Loading) {
                viewModel.uiState.value =
                    AddPhoneNumberState(loading = true)
            }
        }
    }
}
