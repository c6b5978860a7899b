/*
 * Maps the temporary-account reply from JSON into a payment type, transaction id, account value
 * and an optional fault.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The fields are var so they can be reassigned after parsing, and fault stays null unless the JSON
 * carries one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetTempAccountResponse(
    @JsonProperty("pmtType") var paymentType: String? = "",
    @JsonProperty("transId") var transId: String? = "",
    @JsonProperty("taccount") var tAccount: String? = "",
    @JsonProperty("fault") val fault : Fault? = null
)
