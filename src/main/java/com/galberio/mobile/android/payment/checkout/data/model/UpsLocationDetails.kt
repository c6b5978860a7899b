package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * submit payment
 * UpsLocation information details
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpsLocationDetails(

    @JsonProperty("publicLocationId")
    val publicLocationId: String? ="",

    @JsonProperty("locationId")
    val locationId: String? = "",

    @JsonProperty("address")
    val address : Address? =null
)
