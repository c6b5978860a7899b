/*
 * Wraps the top-level "response" object of a milestone payload, so Jackson can read it into
 * Response.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored on reading. On writing, NON_EMPTY leaves out properties that
 * Jackson treats as empty.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class MilestoneResponse(
    @JsonProperty("response")
    val response: Response = Response()
)
