/*
 * Maps the login status block of a JSON response, with its response code, cookie, user ids,
 * account flags and token, through Jackson.
 */
package com.galberio.mobile.android.login.reacceptuta.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LoginStatus (
    @field:JsonProperty("responseCode") val responseCode: Int = -1,
    @field:JsonProperty("legalAgreementURL") val legalAgreementURL: String? = "",
    @field:JsonProperty("imsCookieValue") val imsCookieValue: String = "",
    @field:JsonProperty("upsUserID") val upsUserID: String = "",
    @field:JsonProperty("eligibleForMyChoice") val eligibleForMyChoice: Boolean = false,
    @field:JsonProperty("canUseEmailForLogin") val canUseEmailForLogin: Boolean = false,
    @field:JsonProperty("linkedToFacebook") val linkedToFacebook: Boolean = false,
    @field:JsonProperty("uuid") val uuid: String? = "",
    @field:JsonProperty("authenticationToken") val authenticationToken: String? = ""

)
