/*
 * Holds a JSON object's charges and its minimum-incented-charge flag, with defaults so that a
 * payload missing either key still deserializes.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and values Jackson counts as empty are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TaxTotalChargeContainer(
    @JsonProperty("Charges")
    val charges: Charges = Charges(),
    @JsonProperty("minimumIncentedChargeIndicator")
    val minimumIncentedChargeIndicator: Boolean = false
)
