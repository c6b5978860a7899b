/*
 * Applies each Resource from the brine-ren lookup to the view model. brineRenState reflects
 * loading and errors, and a successful response also fills noteText and contactText. A Success is
 * trusted only when its payload's success flag is true; otherwise the payload's statusCode becomes
 * the error code.
 */
package sysator

import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.GetBrineRenResponse
import com.galberio.mobile.android.util.Resource
import delivery.instructions.GetBrineRenState
import kotlinx.coroutines.flow.FlowCollector

internal class GetBrineRenCollector(private val viewModel: SysaTorViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // This is set on every emission, including Loading and Error, before any state is written.
        viewModel.isFieldFocused.value = true
        val state = viewModel.brineRenState
        when (value) {
            is Resource.Error -> {
                state.value = GetBrineRenState(
                    error = true,
                    loading = false,
                    errorCode = value.errorCode,
                )
            }

            is Resource.Loading -> {
                state.value = GetBrineRenState(loading = true)
            }

            is Resource.Success<*> -> {
                // Null data leaves brineRenState unchanged.
                val response = value.data as GetBrineRenResponse?
                if (response != null) {
                    if (response.response.success) {
                        // noteText takes the first line of the contact address and contactText
                        // takes the leave-at description. Either one falls back to an empty string
                        // when its source is null. Both are assigned before brineRenState is
                        // replaced.
                        viewModel.noteText.value = response.response.enrollmentOptions.contactAddress?.addressLine1 ?: ""
                        viewModel.contactText.value = response.response.deliveryInstructions?.leaveAtDescription ?: ""
                        state.value = GetBrineRenState(
                            error = false,
                            loading = false,
                            brineRenResponse = response
                        )
                    } else {
                        state.value = GetBrineRenState(
                            error = true,
                            loading = false,
                            errorCode = response.response.statusCode,
                        )
                    }
                }
            }
        }
    }
}
