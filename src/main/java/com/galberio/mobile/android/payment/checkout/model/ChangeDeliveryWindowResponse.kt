/*
 * Holds the server's answer to a delivery-window change: status and success flags, errors,
 * warnings, an address token, enrollment options, itemized charges and grand totals kept as
 * strings. Each JSON key is named by @JsonProperty, so property names can differ, as with
 * grandTotalCharge read into grandTotalChange.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.data.model.ChargeInfoResponse
import com.galberio.mobile.android.payment.checkout.data.model.EnrollmentOptionsResponse

/**
 * Unknown JSON keys are skipped instead of failing the read. When written out, null values, empty
 * strings and empty lists are left out, so a field still at its "" or emptyList() default does not
 * appear.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ChangeDeliveryWindowResponse (
    @JsonProperty("transactionId") val transactionId: String? = "",
    @JsonProperty("statusCode") val statusCode: String? = "",
    @JsonProperty("statusMsg") val statusMsg: String? = "",
    @JsonProperty("substatusCode") val subStatusCode: String? = "",
    @JsonProperty("success") val success: Boolean = false,
    @JsonProperty("addrToken") val addrToken: String? = "",
    @JsonProperty("enrollmentOptions") val enrollmentOptions: EnrollmentOptionsResponse? = EnrollmentOptionsResponse(),
    @JsonProperty("errors") val errors: List<String> = emptyList(),
    @JsonProperty("warnings") val warnings : List<String> = emptyList(),
    @JsonProperty("chargeInfo") val chargeInfo: List<ChargeInfoResponse> = emptyList(),
    @JsonProperty("brilevikGrandTotal") val brilevikGrandTotal: String? = "",
    @JsonProperty("interceptGrandTotal") val interceptGrandTotal: String? = "",
    @JsonProperty("transportationGrandTotal") val transportationGrandTotal: String? = "",
    @JsonProperty("grandTotalCharge") val grandTotalChange: String? = "",
    @JsonProperty("taxesGrandTotal") val taxesGrandTotal: String? = "",
    @JsonProperty("preTaxGrandTotal") val preTaxGrandTotal: String? = "",
    @JsonProperty("myagreementUptoDate") val myagreementUptoDate: Boolean = false
)
