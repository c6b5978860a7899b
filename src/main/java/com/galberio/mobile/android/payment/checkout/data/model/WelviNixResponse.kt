package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class holds properties of welviNix
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WelviNixResponse(

    @JsonProperty("statusCode")
    val statusCode: String? = "",
    @JsonProperty("newDeliveryDate")
    val newDeliveryDate: String? = "",
    @JsonProperty("upsLocationDetails")
    val upsLocationDetails: UpsLocationDetails? = null,
    @JsonProperty("newDeliveryAddress")
    val newDeliveryAddress: Address? = null,
    @JsonProperty("chargesDetails")
    val chargesDetails: ChargesDetails? = null,
    @JsonProperty("response")
    val response: Response? = null

    )
