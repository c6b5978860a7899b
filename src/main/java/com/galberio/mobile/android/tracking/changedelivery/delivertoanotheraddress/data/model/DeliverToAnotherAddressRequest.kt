/*
 * Jackson data model for a request to deliver a tracked item to a different address. It bundles
 * tracking identifiers, requester contact details, the new address and an optional payment
 * container into one JSON body.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.data.model.PaymentContainerRequest

/**
 * Unknown JSON keys are skipped when reading. When writing, NON_EMPTY drops null and empty-string
 * properties, so the "" defaults and a null paymentContainer are left out. Building with only
 * trackingNumber set therefore omits infoNoticeNumber, iobb and the other blank strings. The user
 * name is written under the capitalised key "Username".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliverToAnotherAddressRequest(
    @JsonProperty("infoNoticeNumber")
    val infoNoticeNumber: String? = "",
    @JsonProperty("notificationRequestType")
    val notificationRequestType: String? = "",
    @JsonProperty("campusLocationId")
    val campusLocationId: String? = "",
    @JsonProperty("iobb")
    val iobb: String? = "",
    @JsonProperty("requesterContactInfo")
    val requesterContactInfo: RequesterContactInfo? = RequesterContactInfo(),
    @JsonProperty("maybeFraudSupported")
    val maybeFraudSupported: Boolean? = false,
    @JsonProperty("trackingNumber")
    val trackingNumber: String? = "",
    @JsonProperty("inquiryType")
    val inquiryType: String? = "",
    @JsonProperty("requestType")
    val requestType: String? = "",
    @JsonProperty("Username")
    val userName: String? = "",
    @JsonProperty("newDeliveryAddress")
    val newDeliveryAddress: NewDeliveryAddress? = NewDeliveryAddress(),
    @JsonProperty("trackingNumberInitiated")
    val trackingNumberInitiated: Boolean? = false,
    @JsonProperty("paymentContainer")
    val paymentContainer: PaymentContainerRequest? = null,
    @JsonProperty("source")
    val source: String = "XK"
)
