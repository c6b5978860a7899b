package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "Response" part of a payment profile answer: its status code and description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response(
    @JsonProperty("ResponseStatus")
    val responseStatus: ResponseStatus? = ResponseStatus()
)
