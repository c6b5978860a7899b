package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response Model class for the shared session API.
 *
 * @param code - Response code for the success or error transactions.
 * @param message - Response message.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response(
    @JsonProperty("code")
    val code: String? = "",
    @JsonProperty("message")
    val message: String? = ""
)
