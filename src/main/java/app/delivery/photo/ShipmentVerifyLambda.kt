/*
 * Loads one shipment's delivery photo for DeliveryPhotoViewModel: it collects the trackShipment
 * flow and, for each emission carrying data, publishes the answer, then sets isPhotoLoadedState
 * from its data state.
 */
package app.delivery.photo

import app.ixbedor.DeliveryPhotoResponseState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import com.galberio.mobile.android.util.Resource

class ShipmentVerifyLambda(
    private val deliveryPhotoViewModel: DeliveryPhotoViewModel,
    private val shipmentDetails: ShipmentDetails,
) {

    suspend operator fun invoke() {
        // Queries by tracking number, ship-to country code and the delivery photo's postal code.
        val trackShipmentFlow = deliveryPhotoViewModel.deliveryPhotoUseCase.trackShipment(
            shipmentDetails.trackingNumber,
            shipmentDetails.shipToAddress.countryCode,
            shipmentDetails.deliveryPhoto.postalCode
        )
        // Suspends until the flow ends, handling emissions in order inside the coroutine
        // loadDeliveryPhoto starts.
        trackShipmentFlow.collect { resource: Resource<DeliveryPhotoResponseState> ->
            val data = resource.data
            if (data != null) {
                deliveryPhotoViewModel.showDeliveryPhoto(data)
                val dataState = data.dataState
                if (dataState != null) {
                    // Of the three callbacks only the middle one marks the photo loaded;
                    // DataStateHandler picks which runs.
                    DataStateHandler.handle(
                        dataState,
                        { deliveryPhotoViewModel.isPhotoLoadedState.value = false },
                        { deliveryPhotoViewModel.isPhotoLoadedState.value = true },
                        { deliveryPhotoViewModel.isPhotoLoadedState.value = false }
                    )
                }
            }
        }
    }
}
