package com.galberio.mobile.android.preferences.brineren.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response data holding the available Leave At options.
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LeaveAtResponse(
    @field:JsonProperty("transId")
    val transId: String = "",

    @field:JsonProperty("locale")
    val locale: String = "",

    @field:JsonProperty("leaveAt")
    val leaveAt: List<LeaveAt> = emptyList(),

    @field:JsonProperty("response")
    val response: Response = Response())
