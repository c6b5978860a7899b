/*
 * Jackson-bound session record holding audit fields and a nested payload read from the JSON key
 * "data". Unknown keys are skipped on read, and null or empty values are left out on write.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SessionItems (
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("createdBy") val createdBy: String? = null,
    @JsonProperty("createdTimeStamp") val createdTimeStamp: String? = null,
    @JsonProperty("lastUpdatedBy") val lastUpdatedBy: String? = null,
    @JsonProperty("lastUpdatedTimeStamp") val lastUpdatedTimeStamp: String? = null,
    @JsonProperty("data") val sessionData: SessionData? = SessionData(),
    var trackingNumber: String ?= null
)
