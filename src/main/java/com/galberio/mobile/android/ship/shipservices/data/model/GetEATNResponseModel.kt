package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to [GetEATNRequestModel]. No file shows the answer's key: GetEATNResponse is inferred
 * from the request's GetEATNRequest wrapper.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEATNResponseModel(
    @JsonProperty("GetEATNResponse")
    val eatnResponse: GetEATNResponse = GetEATNResponse(),
)
