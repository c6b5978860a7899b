/*
 * Holds the rating request body as a Jackson-mapped data class; each property is written under the
 * JSON name in its JsonProperty, and every argument has a default, so callers pass only the fields
 * they have.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nulls and empty strings, including the "" defaults, are left out when serialized; unknown keys
 * are skipped when read back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RatingRequest(
   @JsonProperty("interceptOption")
   val interceptOption : String?= "",
   @JsonProperty("paymentTerms")
   val paymentTerms: String? = "",
   @JsonProperty("clientIP")
   val clientIP: String? = "",
   @JsonProperty("trackingNumber")
   val trackingNumber: String? = "",
   @JsonProperty("cdwIndicator")
   val cdwIndicator: Boolean? = false,
   @JsonProperty("upgradeToGroundCharges")
   val upgradeToGroundCharges : Boolean? = false,
   @JsonProperty("redirectAddress")
   val redirectAddress: RedirectAddress? = RedirectAddress(),
   @JsonProperty("fromAddress")
   val fromAddress: AddressInfo? = AddressInfo(),
   @JsonProperty("toAddress")
   val toAddress: AddressInfo? = AddressInfo()
)
