/*
 * Jackson model that holds a non-null payload under the JSON key "response" and exposes it as
 * fmdResponse.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialization leaves out null or empty values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FMDResponse(
    @JsonProperty("response") val fmdResponse: FMD = FMD()
)
