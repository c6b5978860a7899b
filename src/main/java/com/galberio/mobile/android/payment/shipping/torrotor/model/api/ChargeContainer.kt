/*
 * Has the same shape as BalanceContainer: a JSON object with a capitalised "Charges" key and a
 * boolean flag, bound to Kotlin properties.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because every parameter has a default, the class can be built with no arguments, starting from
 * an empty Charges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargeContainer(
    @JsonProperty("Charges")val charges: Charges = Charges(),
    @JsonProperty("minimumIncentedChargeIndicator")val minimumIncentedChargeIndicator: Boolean = false,
)
