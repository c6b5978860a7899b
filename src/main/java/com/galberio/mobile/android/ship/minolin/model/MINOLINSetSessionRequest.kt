/*
 * Wraps one SessionData under the JSON key "data" as a request body.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The default is a fresh SessionData, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MINOLINSetSessionRequest(
    @JsonProperty("data")
    val sessionData: SessionData? = SessionData()
)
