/*
 * Maps three string properties from JSON, ignoring unknown ones and defaulting each missing one to
 * an empty string; empty values are omitted when Jackson serializes it.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Location(
    @JsonProperty("LocationElementName")
    val locationElementName: String = "",
    @JsonProperty("OriginalValue")
    val originalValue: String = "",
    @JsonProperty("XPathOfElement")
    val xPathOfElement: String = ""
)
