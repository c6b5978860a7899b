/*
 * Holds the reply to a delivery-instructions request as a Jackson-bound data class, combining
 * status codes, a success flag, errors and warnings with nested sections for options,
 * instructions, windows, enrollment and eligibility. Every property has a default, so an instance
 * can be built with no arguments.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown JSON keys are skipped instead of failing, and null values, empty strings and empty lists
 * are left out when written. Most nested sections are nullable even though their defaults are
 * non-null, so readers must null-check them. Only enrollmentOptions is non-null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetDeliveryInstructionsResponse(
    @JsonProperty("addrToken")
    val addrToken: String = "",
    @JsonProperty("dcoOptionInfo")
    val dcoOptionInfo: DcoOptionInfo? = DcoOptionInfo(),
    @JsonProperty("deliveryInstructions")
    val deliveryInstructions: DeliveryInstructions? = DeliveryInstructions(),
    @JsonProperty("deliveryWindows")
    val deliveryWindows: DeliveryWindows? = DeliveryWindows(),
    @JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions = EnrollmentOptions(),
    @JsonProperty("errors")
    val errors: List<MyChoiceConsolidatorError>? = listOf(),
    @JsonProperty("myChoiceEligibility")
    val myChoiceEligibility: MyChoiceEligibility? = MyChoiceEligibility(),
    @JsonProperty("mycagreementUptoDate")
    val mycagreementUptoDate: Boolean = false,
    @JsonProperty("statusCode")
    val statusCode: String = "",
    @JsonProperty("statusMsg")
    val statusMsg: String = "",
    @JsonProperty("success")
    val success: Boolean = false,
    @JsonProperty("transactionId")
    val transactionId: String = "",
    @JsonProperty("warnings")
    val warnings: Errors? = Errors(),
    @JsonProperty("subStatusCode")
    val subStatusCode: String = "",
    @JsonProperty("deliveryInstructionRemovedCode")
    val deliveryInstructionRemovedCode: String = ""
)
