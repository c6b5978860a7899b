/*
 * Models a rate service as a single Code value in Jackson-mapped JSON.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty code is left out under NON_EMPTY, so a default instance writes no Code key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RateService(
    @JsonProperty("Code")
    val code: String = ""
) {
    override fun toString(): String {
        return "RateService(code=$code)"
    }
}
