package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/*
* List of properties under this responses from Api
* */
data class TrackingDetailsResponse (
    @JsonProperty("Fault")
    val fault: Fault = Fault(),
    @JsonProperty("TrackDetailsResponse")
    val trackDetailsResponse: TrackDetailsResponse = TrackDetailsResponse(),
    @JsonProperty("TrackHistoryResponse")
    val trackHistoryResponse : TrackHistoryResponse = TrackHistoryResponse()
)
