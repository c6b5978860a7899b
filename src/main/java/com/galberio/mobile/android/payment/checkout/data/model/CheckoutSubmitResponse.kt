/*
 * Holds what the server returns when a checkout is submitted, as a mutable data class that Jackson
 * maps from JSON. Every property has a default, so a key missing from the JSON keeps its empty
 * string, empty list, false or freshly built nested response. A nullable property still becomes
 * null when the JSON sends an explicit null, so callers must check before use.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown response keys are skipped instead of failing the parse. When this object is serialized,
 * nulls, empty strings and empty lists are left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CheckoutSubmitResponse(

    @JsonProperty("upsLocation")
    var upsLocation: UpsLocationResponse? = UpsLocationResponse(),

    @JsonProperty("chargeInfo")
    var chargeInfo: List<ChargeInfoResponse>? = emptyList(),

    @JsonProperty("myChoiceCountry")
    var myChoiceCountry: String? = "",

    @JsonProperty("transactionId")
    var transactionId: String? = "",

    @JsonProperty("statusCode")
    var statusCode: String? = "",

    @JsonProperty("subStatusCode")
    var subStatusCode: String? = "",

    @JsonProperty("statusMsg")
    var statusMsg: String? = "",

    @JsonProperty("addrToken")
    var addrToken: String? = "",

    @JsonProperty("warnings")
    var warnings: Boolean? = false,

    @JsonProperty("mycagreementUptoDate")
    var mycagreementUptoDate: Boolean = false,

    @JsonProperty("enrollmentOptions")
    var enrollmentOptions: EnrollmentOptionsResponse? = EnrollmentOptionsResponse(),

    @JsonProperty("success")
    var success: Boolean = false,

    @JsonProperty("errors")
    var errors: List<Errors> = emptyList(),
)
