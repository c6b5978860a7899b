/*
 * Carries shipping feature switches read from JSON, three of them paired with a country list, plus
 * optional nested payment options and shipping config.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading; when writing, null or empty values such as the
 * nested objects and empty lists are left out. The JSON key config fills cpcShippingConfig, so
 * renaming that property leaves the wire name unchanged.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShippingConfiguration(
    @field:JsonProperty("multiPackageShippingEnabled") val multiPackageShippingEnabled: Boolean = false,
    @field:JsonProperty("pickupWhereYouLeftOffEnabled") val pickupWhereYouLeftOffEnabled: Boolean = false,
    @field:JsonProperty("guestShippingEnabled") val guestShippingEnabled: Boolean = false,
    @field:JsonProperty("guestShippingCountryList") val guestShippingCountryList: List<String> = emptyList(),
    @field:JsonProperty("nativeShippingEnabled") val nativeShippingEnabled: Boolean = false,
    @field:JsonProperty("nativeShippingCountryList") val nativeShippingCountryList: List<String> = emptyList(),
    @field:JsonProperty("fwsEnabled") val fwsEnabled: Boolean = false,
    @field:JsonProperty("fwsCountryList") val fwsCountryList: List<String> = emptyList(),
    @field:JsonProperty("paymentOptions") val paymentOptions: PaymentOptions? = null,
    @field:JsonProperty("config") val cpcShippingConfig: CPCShippingConfig? = null
)
