/*
 * Models a delivery-choice details response for a tracked package, covering eligibility,
 * enrollment options, delivery instructions, payment status, validation errors and location info.
 * Jackson binds each property to a capitalized JSON key through its field annotation. Every
 * property has a default of false, an empty string, an empty list or a default-constructed nested
 * object. Keys missing from the JSON therefore keep these defaults, so callers get non-null values
 * and need no null checks.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing deserialization, so new server fields are tolerated.
 * When this object is serialized, NON_EMPTY leaves out null values, empty strings and empty lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MyChoiceDetailsResponse(
    @field:JsonProperty("AcceptedTermsOfUseIndicator")
    val acceptedTermsOfUseIndicator: Boolean = false,
    @field:JsonProperty("DcoOptionInfo")
    val dcoOptionInfo: DcoOptionInfo = DcoOptionInfo(),
    @field:JsonProperty("DeliveryInstructionRemovedCode")
    val deliveryInstructionRemovedCode: String = "",
    @field:JsonProperty("DeliveryInstructionsDetailsResponse")
    val deliveryInstructionsDetailsResponse: DeliveryInstructionsDetailsResponse = DeliveryInstructionsDetailsResponse(),
    @field:JsonProperty("EligibilityOptionList")
    val eligibilityOptionList: List<EligibilityOptionListType> = listOf(),
    @field:JsonProperty("EnrollmentOptions")
    val enrollmentOptions: EnrollmentOptions = EnrollmentOptions(),
    @field:JsonProperty("FollowMyDeliveryURL")
    val followMyDeliveryURL: String = "",
    @field:JsonProperty("ICODPaymentStatus")
    val ICODPaymentStatus: String = "",
    @field:JsonProperty("ICODUniqueID")
    val ICODUniqueID: String = "",
    @field:JsonProperty("InEligibilityCategory")
    val ineligibilityCategory: List<IneligibilityCategory> = listOf(),
    @field:JsonProperty("IsTrackingServiceCodeDifferentFromQVMI")
    val isTrackingServiceCodeDifferentFromQVMI: Boolean = false,
    @field:JsonProperty("MyChoiceEligibilityValues")
    val myChoiceEligibilityValues: List<MyChoiceEligibilityValues> = listOf(),
    @field:JsonProperty("MyChoiceUserAuthorizedForThePackage")
    val myChoiceUserAuthorizedForThePackage: Boolean = false,
    @field:JsonProperty("PackageEligibility")
    val packageEligibility: PackageEligibility = PackageEligibility(),
    @field:JsonProperty("Status")
    val status: String = "",
    @field:JsonProperty("StatusMessage")
    val statusMessage: String = "",
    @field:JsonProperty("ValidationErrorList")
    val validationErrorList: List<ValidationErrorListType> = listOf(),
    @field:JsonProperty("FMDLocationInfoResponse")
    val fmdLocationInfoResponse: FMDLocationInfoResponse = FMDLocationInfoResponse()
)
