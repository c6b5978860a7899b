/*
 * Turns each Resource from the email fetch into a GetEmailState written to the view model's
 * dialogState, so the dialog shows loading, the response or the error.
 */
package app.address.edit

import app.enrollment.state.GetEmailState
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
    internal class ResourceCollector(private val viewModel: EditAddressViewModel): FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // A Success with null data leaves dialogState unchanged, and non-null data must be a
            // GetEmailResponse for the cast to pass; Loading and Error replace the whole state, so
            // fields not passed take GetEmailState's defaults.
            when (value) {
                is Resource.Success<*> ->
                    value.data?.let { res ->
                        viewModel.dialogState.value =
                            GetEmailState(
                                loading = false,
                                errorCode = null,
                                getEmailResponse = (res as GetEmailResponse)
                            )
                    }

                is Resource.Error ->
                    viewModel.dialogState.value =
                        GetEmailState(
                            loading = false,
                            errorCode = value.errorCode,
                            errorMessage = value.message
                        )

                is Resource.Loading ->
                    viewModel.dialogState.value = GetEmailState(loading = true)
            }
        }
    }
