/*
 * Maps a DCO option payload from JSON, skipping unknown keys and leaving out empty values on
 * output, and reformats its raw DCO date for display. The other display fields, the nested address
 * and the UI-ready date and time pass through unchanged.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.support.DateTimeUtil
import strings.StringUtils2
import app.support.LocaleConfig as CollectionWrappers

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AppliedDcoOptionInfo(

    @JsonProperty("dcoExist")
    val dcoExist: Boolean = false,

    @JsonProperty("dcoType")
    val dcoType: String = "",

    @JsonProperty("displayDcoDate")
    val displayDcoDate: String = "",

    @JsonProperty("displayDcoTime")
    val displayDcoTime: String = "",

    @JsonProperty("displayDcoAddress")
    val displayDcoAddress: String = "",

    @JsonProperty("displayDcoName")
    val displayDcoName: String = "",

    @JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: String = "",

    @JsonProperty("dcoAddress")
    val dcoAddress: DcoAddress = DcoAddress(),

    @JsonProperty("uiDisplayableDcoDate")
    val uiDisplayableDcoDate: String = "",

    @JsonProperty("uiDisplayableDcoTime")
    val uiDisplayableDcoTime: String = ""
) {

    /**
     * Reads displayDcoDate as month/day/year and rewrites it with US English names as short
     * weekday, short month and day.
     */
    fun getFormattedDcoDate(): String {
        // A blank or whitespace-only date skips parsing entirely.
        if (!StringUtils2.isBlank(displayDcoDate)) {
            return DateTimeUtil.formatDateWithLocale(
                "MM/dd/yyyy",
                0,
                outputFormat = "EEE, MMM d",
                date = displayDcoDate,
                locale = CollectionWrappers.toLocale("en_US")
            )
        }
        // A blank input gives an empty string, never a formatted value.
        return ""
    }
}
