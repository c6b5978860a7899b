package app.shipservice

import app.payment.rating.ShipmentRatingState

/** A rating request's outcome as the ship-to screen holds it: the rated data, or the service's error message and code. */
data class ShipRateServiceState(
    val isLoading: Boolean = false,
    val shipmentRateData: ShipmentRatingState? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
)
