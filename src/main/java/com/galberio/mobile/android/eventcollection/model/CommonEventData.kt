/*
 * Carries the shared fields of a collected event as nullable strings, which Jackson reads and
 * writes as JSON under the same key names.
 */
package com.galberio.mobile.android.eventcollection.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, and NON_EMPTY drops null or empty strings when writing, so unset
 * fields are left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CommonEventData(
    @JsonProperty("eventType")
    val eventType: String? = null,
    @JsonProperty("systemName")
    val systemName: String? = null,
    @JsonProperty("eventTimestamp")
    val eventTimestamp: String? = null,
    @JsonProperty("action")
    val action: String? = null,
    @JsonProperty("actionStatus")
    val actionStatus: String? = null,
    @JsonProperty("deviceInfo")
    val deviceInfo: String? = null,
    @JsonProperty("userId")
    val userId: String? = null,
    @JsonProperty("uuid")
    val uuid: String? = null
)
