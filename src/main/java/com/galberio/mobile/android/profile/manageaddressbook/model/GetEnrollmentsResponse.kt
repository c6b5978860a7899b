/*
 * Top-level enrollments reply that binds the Response, Enrollments and JalviLiaSummaries keys to
 * nullable fields.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so a reply that lacks a key still parses. Keys other than these
 * three are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetEnrollmentsResponse(
    @field:JsonProperty("Response")
    val response: Response? = null,
    @field:JsonProperty("Enrollments")
    val enrollments: Enrollments? = null,
    @field:JsonProperty("JalviLiaSummaries")
    val jalviLiaSummaries: JalviLiaSummaries? = null
)
