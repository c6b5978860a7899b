/*
 * Calls the view model's name-and-address use case with the request and names, then collects the
 * returned flow. Each resource is turned into a BelneNiaEnrollmentState and written to
 * nameFormState. An error sets the first boolean and carries the message, code and any data.
 * Loading sets the second boolean. A success clears both unless its response lists errors.
 */
package app.belnenia

import app.enrollment.state.BelneNiaEnrollmentState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BelneNiaLoader(
    private val viewModel: AddAddressViewModel,
    private val request: BelneNiaRequest?,
    private val firstName: String?,
    private val lastName: String?,
) {
    suspend fun load() {
        val flow: Flow<Resource<BelneNiaResponse?>> =
            viewModel.nameAddressUseCase.belneNia(
                request, firstName!!, lastName
            )
        flow.collect(object : FlowCollector<Resource<BelneNiaResponse?>> {
            override suspend fun emit(
                belneNiaResponseResource: Resource<BelneNiaResponse?>
            ) {
                val state = viewModel.nameFormState
                if (belneNiaResponseResource is Resource.Error) {
                    val message = belneNiaResponseResource.message
                    val response = belneNiaResponseResource.data
                    val errorCode = belneNiaResponseResource.errorCode
                    state.value = BelneNiaEnrollmentState(
                        true, false, message, errorCode, response
                    )
                } else if (belneNiaResponseResource is Resource.Loading) {
                    state.value = BelneNiaEnrollmentState(
                        false, true, null, null, null
                    )
                } else if (belneNiaResponseResource is Resource.Success) {
                    val data = belneNiaResponseResource.data
                    // A success with null data leaves the previous state unchanged.
                    if (data != null) {
                        // A success can still list errors in its response. Those are reported as
                        // an error state: the code is the first one from ErrorMessageTables, and
                        // the message comes from the resource.
                        if (data.response.errors.isEmpty()) {
                            state.value = BelneNiaEnrollmentState(
                                false,
                                false,
                                null,
                                null,
                                belneNiaResponseResource.data
                            )
                        } else {
                            val message = belneNiaResponseResource.message
                            val errorCode = ErrorMessageTables.getFirstErrorCode(data.response.errors)
                            state.value = BelneNiaEnrollmentState(
                                true, false, message, errorCode, belneNiaResponseResource.data
                            )
                        }
                    }
                } else {
                    // Any Resource subtype other than Error, Loading or Success throws here, which
                    // ends load with that exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        })
    }
}
