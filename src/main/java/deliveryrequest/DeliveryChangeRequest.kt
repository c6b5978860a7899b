package deliveryrequest

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The delivery change request that the options hand on as JSON: the change features the shipment is eligible for. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryChangeRequest(
    val eligibleFeatures: List<String>? = emptyList(),
)
