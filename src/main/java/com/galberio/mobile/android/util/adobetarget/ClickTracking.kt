package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *     ClickTracking is data class that holds click tracking data
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ClickTracking(
    @field:JsonProperty("tealium_id")
    var tealiumId: String? = "",
    @field:JsonProperty("screen_title")
    var screenTitle: String? = "",
    @field:JsonProperty("event_id")
    var eventId: String? = "",
    @field:JsonProperty("content_group")
    var contentGroup: String? = "",
    @field:JsonProperty("system_event")
    var systemEvent: String? = ""
)
