/*
 * Carries the popular-topics settings read from JSON: a preferred topic order and an item cap.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class PopularTopicsConfig(
    @field:JsonProperty("defaultOrder") val defaultOrder: List<String> = emptyList(),
    @field:JsonProperty("maxItems") val maxItems: Int = 5,
)
