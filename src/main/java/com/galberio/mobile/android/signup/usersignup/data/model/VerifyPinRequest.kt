/*
 * Jackson-mapped request body for checking a PIN, carrying client, user, locale and password
 * strings plus a mobile flag and a blackbox string.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isMobile and iovBlackbox have no defaults, so every caller must pass both; NON_EMPTY drops any
 * string left empty from the JSON written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyPinRequest(
    @field:JsonProperty("clientID")
    val clientID: String = "",

    @field:JsonProperty("infoSource")
    val infoSource: String = "",

    @field:JsonProperty("targetClientID")
    val targetClientID: String = "",

    @field:JsonProperty("userID")
    val userID: String = "",

    @field:JsonProperty("locale")
    val locale: String = "",

    @field:JsonProperty("password")
    val password: String = "",

    @field:JsonProperty("isMobile")
    val isMobile: Boolean,

    @field:JsonProperty("iovBlackbox")
    val iovBlackbox: String
)
