/*
 * Models the result body of a delivery-change submission read from JSON by Jackson: status fields,
 * an address token, and enrollment, charge, error and warning details. SubmitDCOResponse holds one
 * instance under the "response" key.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.ErrorsRes
import enrollment.model.Warnings

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("transactionId")
    val transactionId: String? = "",
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("statusCode")
    val statusCode: String? = "",
    @JsonProperty("statusMsg")
    val statusMsg: String? = "",
    @JsonProperty("addrToken")
    val addressToken: String? = "",
    @JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),
    @JsonProperty("errors")
    val errors: List<ErrorsRes>? = listOf(),
    @JsonProperty("warnings")
    val warnings: Warnings? = Warnings(),
    @JsonProperty("chargeInfo")
    val chargeInfo: List<ChargeInfo>? = listOf(),
    @JsonProperty("myChoiceCountry")
    val myChoiceCountry: String? = "",
    @JsonProperty("mycagreementUptoDate")
    val myCAgreementUpToDate: Boolean? = false
) {


}
