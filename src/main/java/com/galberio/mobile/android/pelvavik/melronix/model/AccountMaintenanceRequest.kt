/*
 * Top-level request body that nests an AccountMaintenanceEligibilityRequest under the key of the
 * same name.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class AccountMaintenanceRequest(
        @field:JsonProperty(value = "AccountMaintenanceEligibilityRequest")
        val accountMaintenanceEligibilityRequest: AccountMaintenanceEligibilityRequest
)
