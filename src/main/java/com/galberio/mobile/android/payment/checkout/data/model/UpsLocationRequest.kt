package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * payment submission
 * UPS location information sent with the request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpsLocationRequest(

    @JsonProperty("locationId")
    val locationId: String? ="",

    @JsonProperty("unavailable")
    val unavailable: Boolean? = false,

    @JsonProperty("earlyPickUpAvailable")
    val earlyPickUpAvailable: Boolean? = false,

    @JsonProperty("name")
    val name: String? = "",

    @JsonProperty("upslocker")
    val upslocker: Boolean? =  false,
    @JsonProperty("pickUpDropOffInd")
    val pickUpDropOffInd: Boolean? = false,
    @JsonProperty("customerCenter")
    val customerCenter: Boolean? = false,
    @JsonProperty("acceptsPayment")
    val acceptsPayment: Boolean? = false,
)
