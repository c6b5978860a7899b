/*
 * Carries five alert-eligibility flags read from JSON through Jackson, and each flag is false when
 * the object is built without arguments.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so extra fields in the reply do not break parsing. Each JsonProperty
 * fixes the JSON name with its is prefix.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEligibleSyleRixResponse(
    @JsonProperty("isDbdAlertEligible")
    val isDbdAlertEligible: Boolean = false,
    @JsonProperty("isDeliveryConfirmationAlertEligible")
    val isDeliveryConfirmationAlertEligible: Boolean = false,
    @JsonProperty("isDodAlertEligible")
    val isDodAlertEligible: Boolean = false,
    @JsonProperty("isPickupAlertEligible")
    val isPickupAlertEligible: Boolean = false,
    @JsonProperty("isScheduleUpdateAlertEligible")
    val isScheduleUpdateAlertEligible: Boolean = false

)
