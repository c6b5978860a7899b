/*
 * Models the login outcome carried in a temporary-password update reply, mapped to and from JSON
 * by Jackson through the field annotations.
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading, and empty strings or nulls are left out when
 * writing. Keys missing from the input keep their defaults, so a missing responseCode reads as -1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LoginStatus(
    @field:JsonProperty("responseCode")
    val responseCode: Int = -1,

    @field:JsonProperty("imsCookieValue")
    val imsCookieValue: String = "",

    @field:JsonProperty("upsUserID")
    val upsUserID: String = "",

    @field:JsonProperty("eligibleForMyChoice")
    val eligibleForMyChoice: Boolean = false,

    @field:JsonProperty("canUseEmailForLogin")
    val canUseEmailForLogin: Boolean = false,

    @field:JsonProperty("uuid")
    val uuid: String? = "",

    @field:JsonProperty("linkedToFacebook")
    val linkedToFacebook: Boolean = false,

    @field:JsonProperty("authenticationToken")
    val authenticationToken: String? = ""
)
