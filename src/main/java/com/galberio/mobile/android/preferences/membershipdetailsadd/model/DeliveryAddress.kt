/*
 * Carries a postal delivery address as eight optional strings, each bound by Jackson to the JSON
 * property of the same name.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are skipped, and ALWAYS writes every field on output, so a null field
 * appears as null and an unset field appears as an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class DeliveryAddress(
    @JsonProperty("addressLine1") val addressLine1: String? = "",
    @JsonProperty("addressLine2") val addressLine2: String? = "",
    @JsonProperty("addressLine3") val addressLine3: String? = "",
    @JsonProperty("city") val city: String? = "",
    @JsonProperty("state") val state: String? = "",
    @JsonProperty("stateProvince") val stateProvince: String? = "",
    @JsonProperty("postalCode") val postalCode: String? = "",
    @JsonProperty("country") val country: String? = ""
)
