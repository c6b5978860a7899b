/*
 * Holds the error list inside a fault's detail, reading the errors from a JSON array or from one
 * lone object.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single Errors object is wrapped into a one-item list, and a missing key leaves the list empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Detail(
    @field:JsonProperty("Errors")
  @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    val errors: List<Errors> = emptyList()
)
