package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Wrapper class for all details of payment
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetPaymentMethodResponse(
    @JsonProperty("status") val status: Int? = -1,
    @JsonProperty("authorization") val authorization: Authorization? = Authorization(),
    @JsonProperty("redirectRequired") val redirectRequired: Boolean = false,
    @JsonProperty("processingError") val processingError: ProcessingError? = ProcessingError(),
    @JsonProperty("validationErrors") val validationErrors: List<ProcessingError>? = ArrayList(),
    @JsonProperty("meta") val meta: Meta? = Meta(),
    @JsonProperty("paymentTypes") val paymentTypes: List<PaymentTypes>? = ArrayList(),
    @JsonProperty("payments") val payments: List<Payment>? = ArrayList(),
    @JsonProperty("formPostUrl") val formPostUrl: String? = "",
    @JsonProperty("formData") val formData: String? = "",
    @JsonProperty("response") val response: Response? = Response()
)
