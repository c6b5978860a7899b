/*
 * Binds a five-field delivery address to and from JSON with Jackson, each nullable string read and
 * written under the key named in its field annotation.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are skipped on read, and null or empty-string fields are left out on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryAddress(
    @field:JsonProperty("addressLine1")
    val addressLine1: String? = "",
    @field:JsonProperty("state")
    val state: String? = "",
    @field:JsonProperty("country")
    val country: String? = "",
    @field:JsonProperty("city")
    val city: String? = "",
    @field:JsonProperty("postalCode")
    val postalCode: String? = ""
)
