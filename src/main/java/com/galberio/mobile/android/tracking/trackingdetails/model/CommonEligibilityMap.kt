/*
 * Pairs an Eligibility with its list of IneligibleReason entries for each of the cancel, create,
 * display and modify actions, plus two enrollment fields, each bound by Jackson to the JSON key of
 * the same name.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Omitted constructor arguments give Eligibility.UNKNOWN and empty lists;
 * myChoiceEnrollmentAvailable defaults to an empty string rather than null.
 */
data class CommonEligibilityMap(
    @JsonProperty("cancelEligibility")
    val cancelEligibility: Eligibility = Eligibility.UNKNOWN,
    @JsonProperty("cancelIneligibleReasons")
    val cancelIneligibleReasons: List<IneligibleReason> = emptyList(),
    @JsonProperty("createEligibility")
    val createEligibility: Eligibility = Eligibility.UNKNOWN,
    @JsonProperty("createIneligibleReasons")
    val createIneligibleReasons: List<IneligibleReason> = emptyList(),
    @JsonProperty("displayEligibility")
    val displayEligibility: Eligibility = Eligibility.UNKNOWN,
    @JsonProperty("displayIneligibleReasons")
    val displayIneligibleReasons: List<IneligibleReason> = emptyList(),
    @JsonProperty("modifyEligibility")
    val modifyEligibility: Eligibility = Eligibility.UNKNOWN,
    @JsonProperty("modifyIneligibleReasons")
    val modifyIneligibleReasons: List<IneligibleReason> = emptyList(),
    @JsonProperty("myChoiceEnrollmentAvailable")
    val myChoiceEnrollmentAvailable: String? = "",
    @JsonProperty("enrollmentRequired")
    val enrollmentRequired: Boolean? = false
)
