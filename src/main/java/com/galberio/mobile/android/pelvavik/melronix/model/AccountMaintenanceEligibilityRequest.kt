/*
 * Pairs a Locale with an AccountInfo under the keys Locale and AccountInfo;
 * AccountMaintenanceRequest nests this object, and unknown keys are ignored when reading.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccountMaintenanceEligibilityRequest(
        @field:JsonProperty(value = "Locale")
        val locale: Locale,

        @field:JsonProperty(value = "AccountInfo")
        val accountInfo: AccountInfo
)
