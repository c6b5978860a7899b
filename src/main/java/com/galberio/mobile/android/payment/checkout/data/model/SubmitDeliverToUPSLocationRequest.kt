package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * payment submission
 * request to deliver to a UPS location
 * to submit payment
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitDeliverToUPSLocationRequest(

    @JsonProperty("upsLocation")
    val upsLocation : UpsLocationRequest? = null,

    @JsonProperty("paymentContainer")
    val paymentContainer : PaymentContainerRequest? = null,

    @JsonProperty("requestType")
    val requestType : String? = "",

    @JsonProperty("trackingNumberInitiated")
    val trackingNumberInitiated : Boolean = false,

    @JsonProperty("trackingNumber")
    val trackingNumber : String? = "",

    @JsonProperty("iobb")
    val iobb : String? ="",

    @JsonProperty("maybeFraudSupported")
    val maybeFraudSupported : Boolean = false,

    @JsonProperty("requesterContactInfo")
    val requesterContactInfo : RequesterContactInfoRequest? = null,

    @JsonProperty("chargeInfo")
    val chargeInfo : List<ChargeInfoRequest>? = ArrayList(),
    @JsonProperty("source")
    val source : String = "XK"
)
