/*
 * Jackson maps a charge-info JSON response into this data class. It carries the address token, the
 * success flag, status code and message, several grand totals kept as strings, a list of
 * ChargeInfo entries, the EnrollmentOptions and any errors.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On writing, NON_EMPTY leaves out nulls, empty strings and empty lists. ignoreUnknown lets
 * unlisted keys through without failing. A JSON null can still land in any field because all
 * fields are nullable, so readers must handle null as well as the "", false and empty-list
 * defaults.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetChargeInfoResponseData(
    @field:JsonProperty("addrToken")
    val addressToken: String? = "",

    @field:JsonProperty("success")
    val success: Boolean? = false,

    @field:JsonProperty("statusCode")
    val statusCode: String? = "",

    @field:JsonProperty("statusMsg")
    val statusMsg: String? = "",

    @field:JsonProperty("brilevikGrandTotal")
    val brilevikGrandTotal: String? = "",

    @field:JsonProperty("interceptGrandTotal")
    val interceptGrandTotal: String? = "",

    @field:JsonProperty("transportationGrandTotal")
    val transportationGrandTotal: String? = "",

    @field:JsonProperty("grandTotalCharge")
    val grandTotalCharge: String? = "",

    @field:JsonProperty("taxesGrandTotal")
    val taxesGrandTotal: String? = "",

    @field:JsonProperty("preTaxGrandTotal")
    val preTaxGrandTotal: String? = "",

    @field:JsonProperty("mycagreementUptoDate")
    val mycagreementUptoDate: String? = "",

    @field:JsonProperty("chargeInfo")
    val chargeInfo: List<ChargeInfo>? = emptyList(),

    @field:JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),

    @field:JsonProperty("errors")
    val errors: List<Errors?>? = emptyList()
)
