/*
 * Wraps a re-accept response in three parts: a nested LoginStatus, a session string and an
 * optional ErrorResponse.
 */
package com.galberio.mobile.android.login.reacceptuta.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReAcceptUTAResponse (
        @field:JsonProperty("loginStatus") val loginStatus: LoginStatus = LoginStatus(),
        @field:JsonProperty("loginSession") val loginSession: String = "",
        @field:JsonProperty("response") val response: ErrorResponse? = ErrorResponse()
)
