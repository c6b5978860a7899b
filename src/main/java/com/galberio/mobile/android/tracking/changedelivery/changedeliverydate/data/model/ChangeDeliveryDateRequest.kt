/*
 * Holds the JSON body sent to change a shipment's delivery date. Most fields are var, so callers
 * can fill them in after construction, while paymentContainer, trackingNumberInitiated and source
 * are fixed once built.
 */
package com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.data.model.PaymentContainerRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo

/**
 * Unknown keys are ignored when reading. When writing, null and empty-string fields are dropped,
 * so a request that sets only trackingNumber and deliveryDate leaves out the other blank strings.
 * source is still sent as XK unless it is overridden.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChangeDeliveryDateRequest(
    @JsonProperty("requestType") var requestType: String? = "",
    @JsonProperty("maybeFraudSupported") var maybeFraudSupported: Boolean? = false,
    @JsonProperty("iobb") var iobb: String? = "",

    @JsonProperty("inquiryType") var inquiryType: String? = "",
    @JsonProperty("requesterContactInfo") var requesterContactInfo: RequesterContactInfo? = RequesterContactInfo(),
    @JsonProperty("deliveryDate") var deliveryDate: String? = "",
    @JsonProperty("trackingNumber") var trackingNumber: String? = "",
    @JsonProperty("paymentContainer") val paymentContainer: PaymentContainerRequest? = null,
    @JsonProperty("trackingNumberInitiated") val trackingNumberInitiated: Boolean = false,
    @JsonProperty("source") val source: String = "XK"
)
