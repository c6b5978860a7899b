/*
 * Holds a shipment charge's amount and currency as nullable strings, mapped to and from JSON by
 * Jackson.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and null or empty strings are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentCharges (
				@JsonProperty("value")
				var value: String? = null,
				@JsonProperty("currency")
				var currency: String? = null
)
