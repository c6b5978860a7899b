/*
 * Maps one shipment's identifiers, tracking numbers, status, display text, service level and
 * addresses to and from JSON through Jackson. Every property is mutable and nullable, so any field
 * may be missing after parsing. Unknown keys are ignored on read, and null or empty strings are
 * left out on write. The destination and origin addresses share the ShipToAddress type.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both address properties start as a new ShipToAddress instead of null, so an object built without
 * arguments, or parsed from JSON that lacks those keys, still holds address objects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetails (
				@JsonProperty("shippingDocumentsId")
				var shippingDocumentsId: String? = null,
				@JsonProperty("shipmentId")
				var shipmentId: String? = null,
				@JsonProperty("trackingNumber")
				var trackingNumber: String? = null,
				@JsonProperty("alternateTrackingNumber")
				var alternateTrackingNumber: String? = null,
				@JsonProperty("currentStatusCode")
				var currentStatusCode: String? = null,
				@JsonProperty("currentStatusDescription")
				var currentStatusDescription: String? = null,
				@JsonProperty("nickname")
				var nickname: String? = null,
				@JsonProperty("displayDeliveryLabel")
				var displayDeliveryLabel: String? = null,
				@JsonProperty("displayDeliveryValue")
				var displayDeliveryValue: String? = null,
				@JsonProperty("displayShipFromAddress")
				var displayShipFromAddress: String? = null,
				@JsonProperty("shipToAddress")
				var shipToAddress: ShipToAddress? = ShipToAddress(),
				@JsonProperty("shipFromAddress")
				var shipFromAddress: ShipToAddress? = ShipToAddress(),
				@JsonProperty("serviceLevelDescription")
				var serviceLevelDescription: String? = null
)
