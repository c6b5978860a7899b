/*
 * Request body carrying a version string and the supported media types.
 */
package com.galberio.mobile.android.preferences.completemembershipupdate.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompleteMembershipUpdateRequest (
        @field:JsonProperty("version") val version: String = "",
        @field:JsonProperty("supportedMediaTypes") var supportedMediaTypes: MutableList<String> = mutableListOf()
)
