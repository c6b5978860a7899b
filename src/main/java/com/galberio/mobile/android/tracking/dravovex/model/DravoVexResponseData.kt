/*
 * Carries the fields of one service reply: status code, sub-status and message, success flag,
 * address token, enrollment options, errors and warnings. Unknown JSON keys are skipped when
 * reading, and null values, empty strings and empty lists are left out when writing.
 */
package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions

/**
 * Every field is nullable yet has a default, so a missing key gives an empty string, false or an
 * empty list; warnings alone defaults to null, and callers still need null checks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DravoVexResponseData(
    @JsonProperty("addrToken")
    val addressToken: String? = "",
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("statusCode")
    val statusCode: String? = "",
    @JsonProperty("statusMsg")
    val statusMsg: String? = "",
    @JsonProperty("subStatusCode")
    val subStatusCode: String? = "",
    @JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),
    @JsonProperty("errors")
    val errors: List<Errors>? = listOf(),
    @JsonProperty("myChoiceCountry")
    val myChoiceCountry: String? = "",
    @JsonProperty("mycagreementUptoDate")
    val myCAgreementUpToDate: Boolean? = false,
    @JsonProperty("transactionId")
    val transactionId: String? = "",
    @JsonProperty("warnings")
    val warnings: Errors? = null
)
