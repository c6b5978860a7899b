/*
 * Maps a status payload to a Kotlin data class: Jackson fills each property from the JSON key
 * named in its annotation, which differs from the property name for the address token and the
 * agreement flag. Each property is nullable but starts from an empty string, empty list, false or
 * default-built object, so a key absent from the JSON reads as that default.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReturnToSenderStatus(
    @field:JsonProperty("addrToken")
    val addressToken: String? = "",

    @field:JsonProperty("success")
    val success: Boolean? = false,

    @field:JsonProperty("statusCode")
    val statusCode: String? = "",

    @field:JsonProperty("statusMsg")
    val statusMsg: String? = "",

    @field:JsonProperty("subStatusCode")
    val subStatusCode: String? = "",

    @field:JsonProperty("chargeInfo")
    val chargeInfo: List<ChargeInfo>? = listOf(),

    @field:JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),

    @field:JsonProperty("errors")
    val errors: List<Errors>? = listOf(),

    @field:JsonProperty("myChoiceCountry")
    val myChoiceCountry: String? = "",

    @field:JsonProperty("mycagreementUptoDate")
    val myCAgreementUpToDate: Boolean? = false,

    @field:JsonProperty("transactionId")
    val transactionId: String? = "",

    @field:JsonProperty("warnings")
    val warnings: List<Errors>? = listOf()
)
