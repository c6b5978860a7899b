/*
 * Holds rating flags, a fuel surcharge coefficient and the winning incented and published rate
 * types read from JSON. Each value has a default, so a missing key leaves false, 0.0 or an empty
 * nested object.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and on write NON_EMPTY leaves out
 * values Jackson counts as empty, such as empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class RatingResponse(
    @JsonProperty("deficitWeightRatedIndicator")
    val deficitWeightRatedIndicator: Boolean = false,
    @JsonProperty("discountRated")
    val discountRated: Boolean = false,
    @JsonProperty("fuelSurchargeCoefficient")
    val fuelSurchargeCoefficient: Double = 0.0,
    @JsonProperty("importRated")
    val importRated: Boolean = false,
    @JsonProperty("rateConstructTypeIndicator")
    val rateConstructTypeIndicator: Boolean = false,
    @JsonProperty("ratedByHundredWeight")
    val ratedByHundredWeight: Boolean = false,
    @JsonProperty("winningRateTypeIncented")
    val winningRateTypeIncented: WinningRateTypeIncented = WinningRateTypeIncented(),
    @JsonProperty("winningRateTypePublished")
    val winningRateTypePublished: WinningRateTypePublished = WinningRateTypePublished()
)
