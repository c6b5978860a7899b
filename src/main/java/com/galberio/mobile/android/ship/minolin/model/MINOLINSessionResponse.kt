/*
 * Models a session reply holding a timestamp, a result count, session items and an error body read
 * from the JSON key "response" into errorResponse.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Built with no arguments, totalResults is -1, not 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MINOLINSessionResponse(
    @JsonProperty("timeStamp")
    val timeStamp: String? = null,
    @JsonProperty("totalResults")
    val totalResults: Int? = -1,
    @JsonProperty("sessionItems")
    val sessionItems: List<SessionItems>? = emptyList(),
    @JsonProperty("response")
    val errorResponse: Response? = null
)
