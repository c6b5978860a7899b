/*
 * Submits preferences for an account through instructionsUseCase and mirrors each emitted Resource
 * into validationState as an InstructionsState. Errors and loading replace the state outright. A
 * success marks hasPendingUpdate, publishes the response with an empty error code and, when the
 * response carries enrollment information, writes that information into the cached preferences
 * object.
 */
package app.sysator

import app.emailalerts.preferences.InstructionsState
import app.sysator.SubmitPreferencesBlock.SubmitPreferencesCollector
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SubmitPreferencesBlock(
    private val viewModel: PreferenceViewModel,
    private val accountNumber: String,
    private val request: MOLWSPreferencesSubmissionRequest
) {
    suspend fun run() {
        viewModel.instructionsUseCase.execute(accountNumber, request)
            .collect(SubmitPreferencesCollector(viewModel))
    }

    class SubmitPreferencesCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error<*> -> {
                    // An error replaces validationState regardless of isLoading, unlike the
                    // preferences and reactivation collectors.
                    viewModel.validationState.value =
                        InstructionsState(error = true, loading = false, errorCode = value.errorCode)
                }

                is Resource.Loading -> {
                    viewModel.validationState.value = InstructionsState(loading = true)
                }

                is Resource.Success<*> -> {
                    // hasPendingUpdate is set on every success before the response is inspected,
                    // so it is true even when the data is null.
                    viewModel.hasPendingUpdate = true

                    // The success data is cast to BrineRenResponse and may be null, in which case
                    // only the state update runs.
                    val response = value.data as BrineRenResponse?

                    viewModel.validationState.value = InstructionsState(
                        error = false,
                        loading = false,
                        errorCode = "",
                        response = response
                    )
                    // Keep the cached preferences in sync with the returned enrollment information
                    response?.enrollmentInformation?.let { enrollmentData ->
                        (viewModel.preferencesDataRef.value as PreferencesDataModel).setGetEnrollmentsInfoResponse(enrollmentData)
                    }
                }
            }
        }
    }
}
