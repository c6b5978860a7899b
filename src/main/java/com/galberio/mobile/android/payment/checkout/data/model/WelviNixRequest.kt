/*
 * Carries a delivery-change request as a Jackson-mapped data class with defaulted text fields and
 * nested requester, location, payment and address objects.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WelviNixRequest
    /**
     * The property requesterDetails maps to the JSON key requestorDetails. Only trackingNumber is
     * non-null, but NON_EMPTY still omits it when it is empty.
     */
    constructor(
        @JsonProperty("option") val option: String? = "",
        @JsonProperty("iobb") val iobb: String? = "",
        @JsonProperty("newDeliveryDate") val newDeliveryDate: String? = "",
        @JsonProperty("requestorDetails") val requesterDetails: RequesterDetails? = null,
        @JsonProperty("upsLocationDetails") val upsLocationDetails: UpsLocationDetails? = null,
        @JsonProperty("paymentDetails") val paymentDetails: PaymentDetails? = null,
        @JsonProperty("newDeliveryAddress") val newDeliveryAddress: Address? = null,
        @JsonProperty("trackingNumber") val trackingNumber: String = ""
    )
