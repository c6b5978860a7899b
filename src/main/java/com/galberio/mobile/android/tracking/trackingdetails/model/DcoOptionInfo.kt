/*
 * Carries an existence flag, a type, an AddressEntry and a location id read from JSON, each
 * defaulting to false or empty when its key is absent.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Several JSON keys differ from their property names, such as dcoexists and
 * upsAccessPointLocationId, so renaming a property leaves its binding intact but changing a key
 * string breaks it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DcoOptionInfo(
    @JsonProperty("dcoexists")
    val dcoExists: Boolean = false,

    @JsonProperty("dcotype")
    val dcoType: String = "",

    @JsonProperty("addressEntry")
    val addressEntry: AddressEntry = AddressEntry(),

    @JsonProperty("upsAccessPointLocationId")
    val upsAddressPointLocationId: String = ""
)
