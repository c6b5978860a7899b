/*
 * Holds one tracking activity read from JSON by Jackson and also marked for kotlinx serialization.
 * Every text field defaults to an empty string, so a missing key gives a blank value rather than
 * null, and only gmtDate and gmtTime can be reassigned after construction.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Unknown JSON keys are skipped on read; on write, NON_EMPTY drops empty strings and a null
 * milestone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Serializable
data class Activity(
    @JsonProperty("activityCode")
    val activityCode: String = "",

    @JsonProperty("city")
    val city: String = "",

    @JsonProperty("stateProvinceCode")
    val stateProvinceCode: String = "",

    @JsonProperty("postalCode")
    val postalCode: String = "",

    @JsonProperty("countryCode")
    val countryCode: String = "",

    @JsonProperty("displayDate")
    val displayDate: String = "",

    @JsonProperty("displayTime")
    val displayTime: String = "",

    @JsonProperty("description")
    val description: String = "",

    @JsonProperty("uiDisplayableDate")
    val uiDisplayableDate: String = "",

    @JsonProperty("gmtDate")
    var gmtDate: String = "",

    @JsonProperty("gmtTime")
    var gmtTime: String = "",

    @JsonProperty("milestone")
    val activityMileStone: ActivityMileStone? = ActivityMileStone()
)
