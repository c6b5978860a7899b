/*
 * Runs the complete-enrollment request and turns each Resource that the use case's flow emits into
 * a CompleteNameAddressEnrollmentState on the view model's completeNameAddressResponse.
 * completeEnrollmentCoroutine collects the flow with a CompleteEnrollmentCollector bound to the
 * same view model, so each emission replaces the whole state object instead of updating single
 * fields. Loading clears the error flag, Error copies the message and code, and Success is split
 * by whether the response carries errors.
 */
package app.belnenia

import app.enrollment.state.CompleteNameAddressEnrollmentState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.signup.addaddress.data.model.BelneNiaToSimpleEnrollmentResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddAddressViewModel.completeEnrollmentCoroutine(
    completeEnrollmentRequest: CompleteEnrollmentRequest,
    accessTokenResource: String
) {
    // The flow is cast to the element type the collector accepts; the cast is unchecked, so
    // element types are not verified at this point.
    @Suppress("UNCHECKED_CAST")
    (completeNameAddressUseCase.completeEnrollment(
        completeEnrollmentRequest,
        accessTokenResource
    ) as Flow<Resource<BelneNiaToSimpleEnrollmentResponse>>).collect(CompleteEnrollmentCollector(this))
}

class CompleteEnrollmentCollector(private val vm: AddAddressViewModel) :
    FlowCollector<Resource<BelneNiaToSimpleEnrollmentResponse>> {

    override suspend fun emit(value: Resource<BelneNiaToSimpleEnrollmentResponse>) {
        val formState = vm.completeNameAddressResponse
        when (value) {
            is Resource.Loading -> {
                // Fields not passed here, such as message, code and response, fall back to the
                // constructor's defaults, so earlier values are dropped.
                formState.value = CompleteNameAddressEnrollmentState(
                    error = false,
                    loading = true
                )
            }
            is Resource.Error -> {
                // A failed request sets error to true and also carries errorMessage and errorCode.
                formState.value = CompleteNameAddressEnrollmentState(
                    error = true,
                    loading = false,
                    errorMessage = value.message,
                    errorCode = value.errorCode,
                    createCompleteEnrollmentResponse = value.data
                )
            }
            is Resource.Success -> {
                // A Success with null data writes no state, so whatever was last published, such
                // as the loading state, stays in place.
                value.data?.let { data ->
                    if (data.response.errors.isEmpty()) {
                        // Only an empty errors list produces the plain success state, with no
                        // message or code.
                        formState.value = CompleteNameAddressEnrollmentState(
                            error = false,
                            loading = false,
                            createCompleteEnrollmentResponse = data
                        )
                    } else {
                        // Errors inside a successful response set error to true and, unlike the
                        // Resource.Error branch, take the first error code.
                        formState.value = CompleteNameAddressEnrollmentState(
                            error = true,
                            loading = false,
                            errorMessage = value.message,
                            errorCode = ErrorMessageTables.getFirstErrorCode(data.response.errors),
                            createCompleteEnrollmentResponse = data
                        )
                    }
                }
            }
        }
    }
}
