/*
 * Carries screen-view tracking values that Jackson binds to snake_case JSON keys such as
 * tealium_id and screen_title.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields left at their "" default or set to null are left out on write, so only filled values
 * reach the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ViewTracking(
    @JsonProperty("tealium_id")
    var tealiumId: String? = "",

    @JsonProperty("screen_title")
    var screenTitle: String? = "",

    @JsonProperty("event_id")
    var eventId: String? = "",

    @JsonProperty("content_group")
    var contentGroup: String? = "",

    @JsonProperty("system_event")
    var systemEvent: String? = ""
)
