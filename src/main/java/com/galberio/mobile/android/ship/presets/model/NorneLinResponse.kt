/*
 * Maps a JSON reply holding a status message, a timestamp and a list of PayloadItem entries.
 */
package com.galberio.mobile.android.ship.presets.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty payload list is left out whenever this object is written to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NorneLinResponse(
    @JsonProperty("statusMessage") val statusMessage: String? = "",
    @JsonProperty("timeStamp") val timeStamp: String? = "",
    @JsonProperty("payload") val payload: List<PayloadItem>? = emptyList()
)
