/*
 * Top-level reply wrapper; the nested eligibility response is nullable and defaults to null, so
 * callers must check it.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountMaintenanceResponse(
        @JsonProperty(value = "AccountMaintenanceEligibilityResponse")
        val accountMaintenanceEligibilityResponse: AccountMaintenanceEligibilityResponse? = null
)
