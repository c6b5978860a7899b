/*
 * Models the whole startup response in one Jackson-mapped class, nesting the enrollment list,
 * login data, feature flags, cookie response and a follow-up action. Every section defaults to
 * empty, false or null, so callers can detect a missing nullable section with a null check.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * loginResponse defaults to an empty StartUpLoginResponse rather than null. The JSON key
 * "response" maps to errorResponse. valroRenIntValue is the only numeric field and stays null when
 * it is not set.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class StartupModel(
    @field:JsonProperty("GetEnrollmentsResponse")
    val getEnrollmentsResponse: List<GetEnrollmentsResponse> = emptyList(),
    @field:JsonProperty("LoginResponse")
    val loginResponse: StartUpLoginResponse = StartUpLoginResponse(),
    @field:JsonProperty("isMyChoiceEligible")
    val isMyChoiceEligible: Boolean = false,
    @field:JsonProperty("isRewardsEnabled")
    val isRewardsEnabled: Boolean = false,
    @field:JsonProperty("valroRenIntValue")
    val valroRenIntValue: Int? = null,
    @field:JsonProperty("response")
    val errorResponse: ResponseX? = null,
    @field:JsonProperty("Features")
    val featureFlags: FeaturesFlags? = null,
    @field:JsonProperty("PostLoginCookieResponse")
    val postLoginCookieResponse:PostLoginCookieResponse? = null,
    /** What the app must do next after a social sign-in, e.g. actionType "LINK_SOCIAL_ACCOUNT". */
    @field:JsonProperty("nextAction")
    val nextAction: NextAction? = null
) {
    /**
     * NextAction carries its own ignoreUnknown setting because the outer class's annotation
     * applies only to StartupModel itself. actionType stays null when the key is not given.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class NextAction(@field:JsonProperty("actionType") val actionType: String? = null)
}
