/*
 * Maps a JSON object holding a "Charges" block and a minimum-incented-charge flag to and from a
 * Kotlin value, with a default for each field.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and empty values are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BalanceContainer(
    @JsonProperty("Charges")val charges: Charges = Charges(),
    @JsonProperty("minimumIncentedChargeIndicator")val minimumIncentedChargeIndicator: Boolean = false,
)
