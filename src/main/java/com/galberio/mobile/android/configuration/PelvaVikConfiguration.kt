package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration for the UPS Store feature.
 *
 * @property pelvaVikEnabled Whether the UPS Store is enabled
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PelvaVikConfiguration(
    @JsonProperty("pelvaVikEnabled")
    val pelvaVikEnabled: Boolean = false
)
