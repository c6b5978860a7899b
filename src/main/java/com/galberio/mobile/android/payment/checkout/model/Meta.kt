/*
 * Holds the meta block of a payment response: transaction and session ids, a response time and a
 * token, mapped to and from JSON by Jackson.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields missing from the JSON fall back to empty strings, or -1 for the response time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Meta(
    @JsonProperty("transactionId") val transactionId: String? = "",
    @JsonProperty("sessionId") val sessionId: String? = "",
    @JsonProperty("responseTime") val responseTime: Int? = -1,
    @JsonProperty("token") val token: String? = ""
)
