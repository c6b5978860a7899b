/*
 * Wraps the decoded payload under a top-level "response" JSON key, falling back to an empty
 * DravoVexResponseData when that key is missing.
 */
package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DravoVexResponse(
    @JsonProperty("response")
    val response: DravoVexResponseData = DravoVexResponseData()
)
