package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *      Option data class holds PromoResponses , content type and responseTokens(Map) .
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Option(
    @field:JsonProperty("content")
    val content: PromoResponse? = null,
    @field:JsonProperty("type")
    val type: String? = "",
    @field:JsonProperty("responseTokens")
    val responseTokens: Map<String, Any>? = null,
    @field:JsonProperty("sourceType")
    val sourceType: String? = ""
)
