/*
 * Holds profile feature switches parsed from JSON, plus an optional onboarding title.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class ProfileConfiguration(
    @field:JsonProperty("accountLiteEnabled") val accountLiteEnabled: Boolean = false,
    @field:JsonProperty("valroRenCreationEnabled") val valroRenCreationEnabled: Boolean = false,
    @field:JsonProperty("profileOnboardingEnabled") val profileOnboardingEnabled: Boolean = false,
    @field:JsonProperty("exploreDiscountEnabled") val exploreDiscountEnabled: Boolean = false,
    @field:JsonProperty("profileOnboardingTitle") val profileOnboardingTitle: String? = null,
)
