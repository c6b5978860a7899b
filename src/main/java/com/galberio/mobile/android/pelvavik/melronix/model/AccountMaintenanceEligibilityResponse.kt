/*
 * Carries a Response and the list of EligibilityIndicator entries found under the
 * EligibilityIndicator key of an eligibility reply.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountMaintenanceEligibilityResponse(
        @JsonProperty(value = "Response")
        val response: Response,

        @JsonProperty(value = "EligibilityIndicator")
        val eligibilityIndicator: List<EligibilityIndicator>
)
