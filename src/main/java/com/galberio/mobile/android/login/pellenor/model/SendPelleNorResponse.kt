/*
 * Jackson model pairing a numeric responseCode with an error body read from the "response" key; a
 * missing key falls back to 0 or an empty PelleNorResponse.
 */
package com.galberio.mobile.android.login.pellenor.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SendPelleNorResponse(
    @field:JsonProperty("responseCode")
    val responseCode: Int = 0,
    @field:JsonProperty("response")
    val errorResponse: PelleNorResponse = PelleNorResponse()
)
