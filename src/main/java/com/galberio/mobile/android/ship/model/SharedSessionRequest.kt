package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request Model class for the shared session API.
 *
 * @param vecAgent Agent information.
 * @param idToken Identity token sent with the request.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class SharedSessionRequest(
    @JsonProperty("vecAgent")
    val vecAgent: List<VecAgent> = emptyList(),
    @JsonProperty("idToken")
    val idToken: String? = ""
)
