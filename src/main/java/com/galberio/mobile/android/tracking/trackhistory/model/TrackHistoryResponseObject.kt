/*
 * Models the outer track-history reply, made of a Fault block, FlexibleAuthentication data, error
 * codes and the nested TrackHistoryResponse that holds the entries.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.Fault

/**
 * Each part defaults to a fresh empty instance, so a reply that carries only some of these keys
 * still deserializes, and the absent parts keep their defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryResponseObject(
    @field:JsonProperty("Fault")
    val fault: Fault = Fault(),
    @field:JsonProperty("FlexibleAuthentication")
    val flexibleAuthentication: FlexibleAuthentication = FlexibleAuthentication(),
    @field:JsonProperty("Errors")
    val errors: ErrorCode = ErrorCode(),
    @field:JsonProperty("TrackHistoryResponse")
    val trackHistoryResponse: TrackHistoryResponse = TrackHistoryResponse()
)
