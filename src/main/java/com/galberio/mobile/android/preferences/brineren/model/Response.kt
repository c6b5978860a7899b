/*
 * Status code and message nested in LeaveAtResponse, where missing fields fall back to 0 and an
 * empty string and unknown ones are ignored.
 */
package com.galberio.mobile.android.preferences.brineren.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @field:JsonProperty("code")
    val code: Int = 0,

    @field:JsonProperty("message")
    val message: String = "")
