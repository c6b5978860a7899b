/*
 * Maps a track-history reply to a list of history entries plus a Response block, each defaulting
 * to empty when the key is absent.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list takes either a JSON array or one bare object, which is read as a one-element list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryResponse(
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    @field:JsonProperty("TrackHistoryData")
    val trackHistoryData: List<TrackHistoryDataObject> = emptyList(),
    @field:JsonProperty("Response")
    val response: Response = Response()
)
