/*
 * Holds the JSON body for a request built from iobb, requestor, delivery date, return reason,
 * location, address, payment and special instruction, each of which may be left unset.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading; on writing, NON_EMPTY drops nulls and empty strings, so
 * the "" defaults keep unset text fields out of the JSON entirely.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class WelviNixRequestModel(
    @field:JsonProperty(value = "iobb") val iobb: String? = "",
    @field:JsonProperty(value = "newDeliveryDate") val newDeliveryDate: String? = "",
    @field:JsonProperty(value = "reasonForReturn") val reasonForReturn: String? = "",
    @field:JsonProperty(value = "requestorDetails") val requestorDetails: RequestorDetail? = null,
    @field:JsonProperty(value = "upsLocationDetails") val upsLocationDetails: UpsLocationDetail? = null,
    @field:JsonProperty(value = "newDeliveryAddress") val newDeliveryAddress: NewDeliveryAddressDetail? = null,
    @field:JsonProperty(value = "paymentDetails") val paymentDetail: PaymentDetail? = null,
    @field:JsonProperty(value = "specialInstruction") val specialInstruction: String? = ""
)
