/*
 * Maps a JSON reply holding a status message, a timestamp and one PayloadItem, where
 * NorneLinResponse holds a list.
 */
package com.galberio.mobile.android.ship.presets.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys the class does not declare are skipped when reading instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddNorneLinResponse(
    @JsonProperty("statusMessage") val statusMessage: String? = "",
    @JsonProperty("timeStamp") val timeStamp: String? = "",
    @JsonProperty("payload") val payload: PayloadItem? = null
)
