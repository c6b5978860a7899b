/*
 * Holds a tracking number and valid1Z flag; both are nullable vars defaulting to null, and
 * NON_EMPTY leaves unset ones out of the JSON.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingInfo(
        @field:JsonProperty("number")
        var number: String? = null,

        @field:JsonProperty("valid1Z")
        var valid1Z: Boolean? = null
)
