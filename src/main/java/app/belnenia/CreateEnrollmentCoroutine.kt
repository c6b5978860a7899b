/*
 * Sends the create-enrollment request through addAddressUseCase and maps each Resource from its
 * flow onto an AddAddressState in the view model's addressFormResponse. CreateEnrollmentCollector
 * follows the same rules as the complete-enrollment collector: Loading sets the loading flag,
 * Error copies the message, code and any data, and Success is judged by the response's errors
 * list.
 */
package app.belnenia

import app.enrollment.state.AddAddressState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddAddressViewModel.createEnrollmentCoroutine(
    createEnrollmentRequest: CreateEnrollmentRequest,
    accessTokenResource: String
) {
    addAddressUseCase.createEnrollment(
        createEnrollmentRequest,
        accessTokenResource
    ).collect(CreateEnrollmentCollector(this))
}

class CreateEnrollmentCollector(private val vm: AddAddressViewModel) :
    FlowCollector<Resource<EnrollmentMatchEntityResponse>> {

    override suspend fun emit(value: Resource<EnrollmentMatchEntityResponse>) {
        val formState = vm.addressFormResponse
        when (value) {
            is Resource.Loading -> {
                // Loading replaces the whole state, so any earlier error or response is dropped.
                formState.value = AddAddressState(
                    error = false,
                    loading = true
                )
            }
            is Resource.Error -> {
                // Error passes value.data along too, so the state keeps any data the failed
                // Resource carried.
                formState.value = AddAddressState(
                    error = true,
                    loading = false,
                    errorMessage = value.message,
                    errorCode = value.errorCode,
                    enrollmentMatchEntityResponse = value.data
                )
            }
            is Resource.Success -> {
                // Null data on Success leaves addressFormResponse unchanged.
                value.data?.let { data ->
                    if (data.response.errors.isEmpty()) {
                        formState.value = AddAddressState(
                            error = false,
                            loading = false,
                            enrollmentMatchEntityResponse = data
                        )
                    } else {
                        // Errors inside a successful response mark the state as failed; the code
                        // is whichever one ErrorMessageTables.getFirstErrorCode picks from the
                        // list, so with several errors only one code reaches the state.
                        formState.value = AddAddressState(
                            error = true,
                            loading = false,
                            errorMessage = value.message,
                            errorCode = ErrorMessageTables.getFirstErrorCode(data.response.errors),
                            enrollmentMatchEntityResponse = data
                        )
                    }
                }
            }
        }
    }
}
