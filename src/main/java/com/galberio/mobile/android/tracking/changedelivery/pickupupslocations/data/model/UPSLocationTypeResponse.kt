/*
 * Models one UPS location type read from JSON by Jackson: its code, description, help HTML,
 * learn-more URL and map and legend paths, each defaulting to an empty string, plus an isSelected
 * flag that starts true.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and null or empty fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UPSLocationTypeResponse(
    @get:JsonProperty("code")
    @set:JsonProperty("code")
    var code: String? = "",

    @get:JsonProperty("description")
    @set:JsonProperty("description")
    var description: String? = "",

    @get:JsonProperty("hoverHelpHTMLContent")
    @set:JsonProperty("hoverHelpHTMLContent")
    var hoverHelpHTMLContent: String? = "",

    @get:JsonProperty("learnMoreURL")
    @set:JsonProperty("learnMoreURL")
    var learnMoreURL: String? = "",

    @get:JsonProperty("mapPath")
    @set:JsonProperty("mapPath")
    var mapPath: String? = "",

    @get:JsonProperty("legendPath")
    @set:JsonProperty("legendPath")
    var legendPath: String? = "",

    var isSelected: Boolean = true
)
