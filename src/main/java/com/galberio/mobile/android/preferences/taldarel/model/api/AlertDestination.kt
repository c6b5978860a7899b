package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_EMPTY, default values are left out of the JSON: false, blank strings and an empty
 * sendTo list are not sent. Unknown response fields are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AlertDestination(
    @JsonProperty("removeDestination")
    val removeDestination: Boolean = false,
    @JsonProperty("sendBy")
    val sendBy: String = "",
    @JsonProperty("sendByDescription")
    val sendByDescription: String = "",
    // A destination as the package upgrade's save names it: its address or number, the notices
    // it takes, and whether it is to go.
    @JsonProperty("markedForDelete")
    val markedForDelete: Boolean = false,
    @JsonProperty("identifier")
    val identifier: String = "",
    @JsonProperty("notifyMe")
    val notifyMe: List<String> = emptyList(),
    @JsonProperty("sendTo")
    val sendTo: List<String> = emptyList()
)
