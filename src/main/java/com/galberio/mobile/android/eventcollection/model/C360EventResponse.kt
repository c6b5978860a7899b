/*
 * Jackson maps a JSON body onto this class, and the "response" object is read into trackingError
 * as an error wrapper.
 */
package com.galberio.mobile.android.eventcollection.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys missing from the JSON fall back to -1, an empty string and an empty error wrapper.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class C360EventResponse(

    @JsonProperty("totalResults")
    val totalResults: Int? = -1,

    @JsonProperty("timeStamp")
    val timeStamp: String? = "",

    @JsonProperty("response")
    val trackingError: C360EventErrorResponse = C360EventErrorResponse()

)
