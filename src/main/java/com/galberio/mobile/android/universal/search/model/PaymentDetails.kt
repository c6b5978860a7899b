/*
 * Maps a three-field JSON record through Jackson; every property defaults to null, so an instance
 * can be built with no arguments.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentDetails(
    @field:JsonProperty("paymentType")
    var paymentType: String? = null,
    @field:JsonProperty("guidCode")
    var guidCode: String? = null,
    @field:JsonProperty("newPaymentCard")
    var newPaymentCard: Boolean? = null
)
