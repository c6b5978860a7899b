package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class representing WatsonX configuration settings
 * 
 * @property watsonXLocaleList List of locales for WatsonX
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WatsonXConfiguration(
    @JsonProperty("watsonXLocaleList")
    val watsonXLocaleList: List<String> = emptyList()
)
