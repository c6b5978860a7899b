/*
 * Holds one delivery-change option and its price as JSON strings, both empty by default.
 */
package com.galberio.mobile.android.tracking.changedelivery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and empty strings are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChangeDeliveryOptions(
                @field:JsonProperty("changeDeliveryOption") val changeDeliveryOption: String = "",
                @field:JsonProperty("price") val price: String = ""
)
