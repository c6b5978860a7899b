/*
 * Holds the sign-up result that Jackson reads from JSON. Keys the JSON lacks keep their defaults,
 * and unknown keys are skipped rather than failing the read.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The flag fields are strings, not booleans, so callers compare text. responseCode stays -1 when
 * the key is absent. On writing, empty strings are dropped, but -1 is still written because it is
 * not empty.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SignUpStatus(
  @JsonProperty(value = "responseCode") val responseCode: kotlin.Int = -1,
  @JsonProperty(value = "imsCookieValue") val imsCookieValue: String = "",
  @JsonProperty(value = "upsUserID") val upsUserID: String = "",
  @JsonProperty(value = "eligibleForMyChoice") val eligibleForMyChoice: String = "",
  @JsonProperty(value = "canUseEmailForLogin") val canUseEmailForLogin: String = "",
  @JsonProperty(value = "linkedToFacebook") val linkedToFacebook: String = "",
  @JsonProperty(value = "uuid") val uuid: String = "",
  @JsonProperty(value = "authenticationToken") val authenticationToken: String = ""
)
