package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Response of payment initialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentInitializationResponse(
    @JsonProperty("token") val token: String? = "",
    @JsonProperty("appId") val appId: String? = "",
    @JsonProperty("transactionId") val transactionId: String? = "",
    @JsonProperty("response") val response: Response? = Response()
)
