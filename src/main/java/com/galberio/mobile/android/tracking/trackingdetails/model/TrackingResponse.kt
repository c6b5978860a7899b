package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/*
* List of properties under this responses from API transaction
* */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingResponse(
    @JsonProperty("errors")
    val errors : List<Errors> = emptyList(),
    @JsonProperty("transId")
    val transId : String = ""
)
