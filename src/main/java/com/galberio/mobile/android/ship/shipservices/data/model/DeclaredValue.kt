/*
 * Currency code and monetary value strings mapped from JSON; unknown keys are ignored and null or
 * empty values are dropped when serializing.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeclaredValue(
    @field:JsonProperty("CurrencyCode")
    val currencyCode: String? = "",
    @field:JsonProperty("MonetaryValue")
    val monetaryValue: String? = "",

    )
