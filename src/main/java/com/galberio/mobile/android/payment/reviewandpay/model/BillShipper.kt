/*
 * Maps a JSON object onto an account number, a nested CreditCardInfo, an alternate method string
 * and a nested PreAuthorizedPaymentInformation.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All defaults are null, so properties left unset are omitted from written JSON, and unknown
 * incoming keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillShipper(
    @JsonProperty("AccountNumber")
    var accountNumber: String? = null,
    @JsonProperty("CreditCard")
    var creditCard: CreditCardInfo? = null,
    @JsonProperty("AlternatePaymentMethod")
    var alternatePaymentMethod: String? = null,
    @JsonProperty("PreAuthorizedPaymentInformation")
    var preAuthorizedPaymentInformation: PreAuthorizedPaymentInformation? = null
)
