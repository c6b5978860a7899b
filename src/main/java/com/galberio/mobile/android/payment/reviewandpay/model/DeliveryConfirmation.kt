/*
 * Holds the delivery-confirmation type, mapped to the JSON key DCISType.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, a dcisType that is null or the empty-string default is left out when
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryConfirmation(
    @JsonProperty(value = "DCISType")
    val dcisType: String? = ""
)
