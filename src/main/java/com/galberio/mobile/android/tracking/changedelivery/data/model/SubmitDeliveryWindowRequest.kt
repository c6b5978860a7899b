/*
 * Carries what is sent to submit a new delivery window: address and notice identifiers, the chosen
 * window, an optional payment container and a source code. All properties are mutable, so a
 * default instance can be filled in field by field.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.galberio.mobile.android.payment.checkout.data.model.PaymentContainerRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When written, NON_EMPTY omits blank strings and a null payment container, and source defaults to
 * "XK".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitDeliveryWindowRequest(
    @field:JsonProperty("addressToken")
    var addressToken: String = "",

    @field:JsonProperty("consigneeAddressCountryCode")
    var consigneeAddressCountryCode: String = "",

    @field:JsonProperty("consigneeAddressZipCode")
    var consigneeAddressZipCode: String = "",

    @field:JsonProperty("infoNoticeNumber")
    var infoNoticeNumber: String = "",

    @field:JsonProperty("deliveryWindow")
    var deliveryWindow: DeliveryTimes = DeliveryTimes(),

    @field:JsonProperty("paymentContainer")
    var paymentContainer: PaymentContainerRequest? = null,

    @field:JsonProperty("source")
    var source: String = "XK"
)
