/*
 * Code and message pair used as the response field of CompleteMembershipResponse; unknown keys are
 * skipped when reading and empty values are omitted when writing.
 */
package com.galberio.mobile.android.preferences.completemembershipupdate.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response(@field:JsonProperty("code") val code: Int = 0,
                          @field:JsonProperty("message") val message: String = "")
