/*
 * Wraps the charge-information reply under a "response" key, defaulting to a freshly built
 * GetChargeInfoResponseData when not supplied.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields in the reply are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetChargeInfoResponse(
    @JsonProperty("response") val response: GetChargeInfoResponseData = GetChargeInfoResponseData()
)
