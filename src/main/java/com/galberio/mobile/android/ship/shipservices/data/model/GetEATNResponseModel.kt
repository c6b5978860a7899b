package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to [GetEATNRequestModel]: the response under the GetEATNResponse key, as the request
 * sits under GetEATNRequest.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEATNResponseModel(
    @JsonProperty("GetEATNResponse")
    val eatnResponse: GetEATNResponse = GetEATNResponse(),
)
