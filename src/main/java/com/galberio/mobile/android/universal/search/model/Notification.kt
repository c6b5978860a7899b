/*
 * Maps a two-field JSON record through Jackson, ignoring unknown keys when it is read.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Notification(
    @field:JsonProperty("emailsList")
    var emailsList: MutableList<String>? = null,
    @field:JsonProperty("mobileLocale")
    var mobileLocale: String? = null
)
