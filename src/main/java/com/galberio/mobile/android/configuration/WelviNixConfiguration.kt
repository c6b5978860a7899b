/*
 * Maps one JSON block of per-feature switches, each an enabled flag paired with a list of country
 * strings, plus optional nested payment options and delivery config. Each flag and its list are
 * separate fields, and nothing here checks one against the other, so callers decide how they
 * combine. Built with no arguments, every flag is false, every list is empty and both nested
 * objects are null.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The cpcDeliveryConfig property is read from the JSON key config, not from its own name, and any
 * unlisted keys are ignored rather than failing the read.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class WelviNixConfiguration(
        @JsonProperty("cdwEnabled")
        val cdwEnabled: Boolean = false,
        @JsonProperty("cdwCountryList")
        val cdwCountryList: List<String> = listOf(),
        @JsonProperty("lwEnabled")
        val lwEnabled: Boolean = false,
        @JsonProperty("lwCountryList")
        val lwCountryList: List<String> = listOf(),
        @JsonProperty("rtsEnabled")
        val rtsEnabled: Boolean = false,
        @JsonProperty("rtsCountryList")
        val rtsCountryList: List<String> = listOf(),
        @JsonProperty("urEnabled")
        val urEnabled: Boolean = false,
        @JsonProperty("urCountryList")
        val urCountryList: List<String> = listOf(),
        @JsonProperty("aaEnabled")
        val aaEnabled: Boolean = false,
        @JsonProperty("aaCountryList")
        val aaCountryList: List<String> = listOf(),
        @JsonProperty("fdEnabled")
        val fdEnabled: Boolean = false,
        @JsonProperty("fdCountryList")
        val fdCountryList: List<String> = listOf(),
        @JsonProperty("rmaEnabled")
        val rmaEnabled: Boolean = false,
        @JsonProperty("rmaCountryList")
        val rmaCountryList: List<String> = listOf(),
        @JsonProperty("paymentOptions")
        val paymentOptions: PaymentOptions? = null,
        @JsonProperty("config")
        val cpcDeliveryConfig: CPCDeliveryConfig? = null
)
