package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
* List of properties under this responses from API
* */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingHistoryResponse (
    @JsonProperty("successUpdate")
    val successUpdate: Boolean = false,
    @JsonProperty("successRetrieve")
    val successRetrieve: Boolean = false,
    @JsonProperty("updateStatusCode")
    val updateStatusCode: String = "",
    @JsonProperty("updateStatusDescription")
    val updateStatusDescription: String = "",
    @JsonProperty("retreiveStatusCode")
    val retreiveStatusCode: String = "",
    @JsonProperty("retrieveStatusDescription")
    val retrieveStatusDescription: String = ""
)
