/*
 * Outer JSON object that places an EatnRequest under the "GetEATNRequest" key, defaulting to a
 * request with an empty tracking number.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetEATNRequestModel(
    @JsonProperty("GetEATNRequest")
    val eatnRequest: EatnRequest = EatnRequest(),
)
