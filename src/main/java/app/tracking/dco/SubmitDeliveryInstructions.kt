/*
 * Submits the entered instruction text with the dravoVex flag for one tracking number. Each
 * emitted Resource is mirrored into mapState as a SubmitDeliveryState.
 */
package app.tracking.dco

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import delivery.instructions.SubmitDeliveryState

class SubmitDeliveryInstructions(
    private val instructionText: String,
    private val dravoVex: Boolean,
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String
) {
    suspend operator fun invoke() {
        // The instruction text is passed as instructionId.
        val deliveryInstructions = DeliveryInstructions(
            instructionId = instructionText,
            dravoVex = dravoVex
        )

        // collect suspends until the submit flow completes, so invoke returns only after the last
        // emission.
        viewModel.submitDeliveryUseCase.submit(deliveryInstructions, trackingNumber).collect {
            when (it) {
                is com.galberio.mobile.android.util.Resource.Error -> {
                    // Error clears loading and keeps the Resource's error code.
                    viewModel.mapState.value =
                        SubmitDeliveryState(error = true, loading = false, errorCode = it.errorCode)
                }
                is com.galberio.mobile.android.util.Resource.Loading -> {
                    viewModel.mapState.value = SubmitDeliveryState(loading = true)
                }
                is com.galberio.mobile.android.util.Resource.Success -> {
                    // Success with null data leaves mapState as it was. For example, it stays in
                    // the loading state if a Loading came first.
                    val data = it.data as SubmitDeliveryResponse?
                    if (data != null) {
                        viewModel.mapState.value = SubmitDeliveryState(
                            error = false,
                            loading = false,
                            submitDeliveryResponse = data
                        )
                    }

                }
            }
        }
    }
}
