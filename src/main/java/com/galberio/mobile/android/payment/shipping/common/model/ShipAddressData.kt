package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model class for a shipping address.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipAddressData(
        @JsonProperty("addressLine1")
        val addressLine1: String? = "",
        @JsonProperty("addressLine2")
        val addressLine2: String? = "",
        @JsonProperty("addressLine3")
        val addressLine3: String? = "",
        @JsonProperty("city")
        val city: String? = "",
        @JsonProperty("state")
        val state: String? = "",
        @JsonProperty("postalCode")
        val postalCode: String? = "",
        @JsonProperty("countryCode")
        val countryCode: String? = "",
        @JsonProperty("residentialAddress")
        val residentialAddress: Boolean? = null
)
