package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Shared Session Response from the shared session API.
 *
 * @param sessionData - Response data of the sharing session.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SharedSessionResponse(
    @JsonProperty("response")
    val sessionData: Response? = Response()
)
