/*
 * Holds the result of storing a payment as Jackson reads it from JSON: status, authorization,
 * redirect form fields, errors, metadata, stored payments and a nested response. Unknown
 * properties are ignored, and fields absent from the JSON keep the constructor defaults.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * On output, NON_EMPTY drops null, empty-string and empty-list values, so a blank formPostUrl or
 * formData is left out. The default payments list still holds one blank StorePayment, so it is not
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentStoreResponse(
    @JsonProperty("status")
    val status: Int? = -1,

    @JsonProperty("authorization")
    val authorization: Authorization? = Authorization(),

    @JsonProperty("redirectRequired")
    val redirectRequired: Boolean = false,

    @JsonProperty("processingError")
    val processingError: ProcessingError? = ProcessingError(),

    @JsonProperty("validationErrors")
    val validationErrors: List<ProcessingError>? = ArrayList(),

    @JsonProperty("meta")
    val meta: Meta? = Meta(),

    @JsonProperty("payments")
    val payments: List<StorePayment>? = mutableListOf(StorePayment()),

    @JsonProperty("formPostUrl")
    val formPostUrl: String? = "",

    @JsonProperty("formData")
    val formData: String? = "",

    @JsonProperty("response")
    val response: Response? = Response()
)
