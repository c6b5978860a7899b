package com.galberio.mobile.android.claims.evtazo.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response to a cancel claim request.
 *
 * `transId` is not read from or written to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EvtaZoResponse(
    @JsonProperty("claimNumber") val claimNumber: String? = null,
    @JsonProperty("status")      val status: String? = null,
    @JsonProperty("message")     val message: String? = null,
    @get:JsonIgnore val transId: String? = null
)
