/*
 * Holds a parsed Adobe Target response: request metadata fields plus nested id and execute
 * objects, all mapped by Jackson through field annotations.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on reading; null and empty-string properties are left out on
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdobeTargetResponse(
    @field:JsonProperty("status") val status: Int? = null,
    @field:JsonProperty("requestId") val requestId: String? = "",
    @field:JsonProperty("client") val client: String? = "",
    @field:JsonProperty("id") val id: TargetId? = null,
    @field:JsonProperty("edgeHost") val edgeHost: String? = "",
    @field:JsonProperty("telemetryServerToken") val telemetryServerToken: String? = "",
    @field:JsonProperty("execute") val execute: Execute? = null,
    )
