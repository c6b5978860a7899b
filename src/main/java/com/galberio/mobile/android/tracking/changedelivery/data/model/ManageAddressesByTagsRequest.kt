/*
 * Carries the client IP for the by-tags request body; unknown incoming JSON properties are
 * ignored.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ManageAddressesByTagsRequest(
    @JsonProperty("ClientIP")
    val clientIP: String = ""
) {
}
