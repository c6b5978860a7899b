/*
 * Sends several alert requests one after another and folds all their results into a single
 * delivery state on the view model. Every request shares one error-code list and one response map,
 * which a fresh collector per request fills. After the loop, these two collections decide whether
 * the screen shows a combined error or the response that matches the user's own enrollment number.
 * Loading is set at the start and may be set again by each request's Loading emission.
 */
package app.sysator

import app.emailalerts.EnrollmentState
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException

class ApplyAllAlertsAction(
    private val viewModel: PreferenceViewModel,
    private val requests: List<EnrollmentAlertRequest>
) {

    suspend operator fun invoke() {
        val store = viewModel.deliveryState
        store.value = EnrollmentState(loading = true)

        val responses = hashMapOf<String, EnrollmentUpdatesResponse>()
        val errorCodes = mutableListOf<String>()

        try {
            // Requests run in sequence, and a failure in one does not stop the rest; it only adds
            // a code.
            for (req in requests) {
                viewModel.updateEnrollmentAlertUseCase.execute(req).collect(
                    ApplyAllCollector(
                        viewModel = viewModel,
                        errorCodes = errorCodes,
                        responses = responses
                    )
                )
            }

            // Any collected code produces the generic applyAllErrorCode. For example, if two
            // requests fail with E1 and E2, both end up here and neither code is shown.
            if (errorCodes.isNotEmpty()) {
                store.value = EnrollmentState(
                    error = true,
                    loading = false,
                    errorCode = "applyAllErrorCode"
                )
                return
            }

            val hasErrors = responses.values.any { it.response.errors.isNotEmpty() }
            val errCode = if (hasErrors) "applyAllErrorCode" else ""
            // This is null when no successful response was keyed by that number.
            val userTypedEnrollment = responses[viewModel.fetchEnrollmentNumber()]

            store.value = EnrollmentState(
                error = hasErrors,
                loading = false,
                errorCode = errCode,
                enrollmentResponse = userTypedEnrollment,
                isApplyAllChecked = true
            )
        } catch (ce: CancellationException) {
            // cancellation leaves the state untouched
        } catch (e: Exception) {
            // Any other exception thrown during the loop or while building the state ends in an
            // UNKNOWN_ERROR state.
            store.value = EnrollmentState(
                error = true,
                loading = false,
                errorCode = "UNKNOWN_ERROR"
            )
        }
    }

    private class ApplyAllCollector(
        private val viewModel: PreferenceViewModel,
        private val errorCodes: MutableList<String>,
        private val responses: MutableMap<String, EnrollmentUpdatesResponse>
    ) : FlowCollector<Resource<EnrollmentUpdatesResponse>> {
        override suspend fun emit(value: Resource<EnrollmentUpdatesResponse>) {
            when (value) {
                is Resource.Error -> value.errorCode?.let(errorCodes::add)

                is Resource.Loading ->
                    viewModel.deliveryState.value = EnrollmentState(loading = true)

                is Resource.Success -> {
                    val data = value.data
                    val errs = data?.response?.errors
                    if (!errs.isNullOrEmpty()) {
                        // Only the first error's code is recorded, and nothing is stored in the
                        // map for this response.
                        errs.firstOrNull()?.code?.let(errorCodes::add)
                    } else {
                        data?.let {
                            // Keyed by the response's own enrollment number as text, so a later
                            // response with the same number overwrites an earlier one.
                            responses[it.enrollmentInformation.enrollmentNumber.toString()] = it
                        }
                    }
                }
            }
        }


    }
}
