/*
 * Jackson maps a tracking activity's location, keyed by capitalised JSON names, nesting an Address
 * and a TransportFacility; keys absent from the JSON leave each property at its default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading; empty strings are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ActivityLocationType(
    @JsonProperty("Address")
    val address: Address = Address(),
    @JsonProperty("Code")
    val code: String = "",
    @JsonProperty("ConsigneeName")
    val consigneeName: String = "",
    @JsonProperty("Description")
    val description: String = "",
    @JsonProperty("SignedForByName")
    val signedForByName: String = "",
    @JsonProperty("TransportFacility")
    val transportFacility: TransportFacility = TransportFacility(),
)
