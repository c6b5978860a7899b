/*
 * Request body for submitting preferences: each update flag defaults to true and sits next to a
 * leave-at text and a security code, and blank text values are dropped when serialized.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MOLWSPreferencesSubmissionRequest(
    @field:JsonProperty("updateLeaveAt") val updateLeaveAt: Boolean = true,

    @field:JsonProperty("leaveAt") val leaveAt: String = "",

    @field:JsonProperty("updateASR") val updateASR: Boolean = true,

    @field:JsonProperty("customerAuthorizeDriverRelease") val customerAuthorizeDriverRelease: Boolean = true,

    @field:JsonProperty("updateSecurityCode") val updateSecurityCode: Boolean = true,

    @field:JsonProperty("securityCode") val securityCode: String = ""

)
