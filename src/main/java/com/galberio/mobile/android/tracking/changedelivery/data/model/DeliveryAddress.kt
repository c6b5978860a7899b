/*
 * Holds a delivery address as seven nullable strings that Jackson maps to and from JSON under
 * matching names, each defaulting to an empty string when not supplied.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown input fields are skipped on read, and ALWAYS writes every field, even null or empty
 * ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class DeliveryAddress(
    @JsonProperty("addressLine1") val addressLine1: String? = "",
    @JsonProperty("addressLine2") val addressLine2: String? = "",
    @JsonProperty("addressLine3") val addressLine3: String? = "",
    @JsonProperty("city") val city: String? = "",
    @JsonProperty("state") val state: String? = "",
    @JsonProperty("country") val country: String? = "",
    @JsonProperty("postalCode") val postalCode: String? = ""
)
