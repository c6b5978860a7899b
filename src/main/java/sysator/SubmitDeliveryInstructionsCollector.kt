/*
 * Tracks one delivery-instructions submission in viewModel.submitState, so the screen can show
 * progress, the failure code or the returned SubmitDeliveryResponse. submitDeliveryInstructions
 * creates one collector per submission and collects until the repository flow ends.
 */
package sysator

import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.util.Resource
import delivery.instructions.SubmitDeliveryState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission replaces submitState, and an Error carries its errorCode over.
 */
internal class SubmitDeliveryInstructionsCollector(private val viewModel: SysaTorViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val state = viewModel.submitState
        when (value) {
            is Resource.Error -> {
                state.value = SubmitDeliveryState(
                    error = true,
                    loading = false,
                    errorCode = value.errorCode,
                )
            }

            is Resource.Loading -> {
                state.value = SubmitDeliveryState(loading = true)
            }

            is Resource.Success<*> -> {
                // A Success with null data writes nothing, so submitState keeps whatever the
                // previous emission set, for example loading = true after a Loading emission.
                val response = value.data as SubmitDeliveryResponse?
                if (response != null) {
                    state.value = SubmitDeliveryState(error = false, loading = false, response = response)
                }
            }
        }
    }
}
