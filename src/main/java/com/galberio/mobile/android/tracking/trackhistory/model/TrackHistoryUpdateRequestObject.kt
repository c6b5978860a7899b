/*
 * Request body pairing user locale data with track history entries under capitalized JSON keys.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty entry list is omitted from output; unknown keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryUpdateRequestObject(
        @field:JsonProperty("UserData") val userData: UserData = UserData(),
        @field:JsonProperty("TrackHistoryData") val trackHistoryData: MutableList<TrackHistoryDataObject?> = mutableListOf()
)
