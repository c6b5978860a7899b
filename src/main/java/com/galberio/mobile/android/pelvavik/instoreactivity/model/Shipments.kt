/*
 * Describes one shipment as a JSON record that holds its tracking number, its type and a nested
 * ShipmentDetails, which defaults to a new instance instead of null.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * typeid is bound to the lowercase JSON key "typeid" and held as a nullable Int, and
 * shipmentCharges is held as a plain string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Shipments (
				@JsonProperty("trackingNumber")
				var trackingNumber: String? = null,
				@JsonProperty("shipmentId")
				var shipmentId: String? = null,
				@JsonProperty("typeid")
				var typeid: Int? = null,
				@JsonProperty("shipmentCharges")
				var shipmentCharges: String? = null,
				@JsonProperty("shipmentDetails")
				var shipmentDetails: ShipmentDetails? = ShipmentDetails()
)
