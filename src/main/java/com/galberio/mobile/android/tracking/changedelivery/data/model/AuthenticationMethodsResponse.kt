/*
 * Holds a reply that lists the available authentication methods along with a transaction id and a
 * nested response; unknown keys are ignored, and null or empty values are dropped when it is
 * written.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AuthenticationMethodsResponse(
    @field:JsonProperty("transId")
    val transId: String? = "",
    @field:JsonProperty("response")
    val response: Response = Response(),
    @field:JsonProperty("authenticationMethods")
    val authenticationMethods: List<String> = arrayListOf()
)
