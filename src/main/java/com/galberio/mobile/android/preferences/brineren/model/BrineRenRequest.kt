package com.galberio.mobile.android.preferences.brineren.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Handles the Delivery instruction Request building to get the response.
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BrineRenRequest(
    @field:JsonProperty("updateLeaveAt")
    val updateLeaveAt: Boolean = true,

    @field:JsonProperty("leaveAt")
    val leaveAt: String? = "",

    @field:JsonProperty("updateASR")
    val updateASR: Boolean = false,

    @field:JsonProperty("customerAuthorizeDriverRelease")
    val customerAuthorizeDriverRelease: Boolean = false,

    @field:JsonProperty("updateSecurityCode")
    val updateSecurityCode: Boolean = false,

    @field:JsonProperty("securityCode")
    val securityCode: String? = "")
