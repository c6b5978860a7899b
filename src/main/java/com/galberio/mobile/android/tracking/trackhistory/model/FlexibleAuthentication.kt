/*
 * Carries a single authentication token string, read from the "AuthenticationToken" key.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent key leaves the token empty, and an empty token is left out when the object is written
 * back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FlexibleAuthentication(
    @field:JsonProperty("AuthenticationToken")
    val authenticationToken: String = ""
)
