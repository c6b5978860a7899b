/*
 * Pairs a language code and a country code under the JSON keys LanguageCode and CountryCode.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and an empty code is omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Locale(

        @field:JsonProperty("LanguageCode")
        val languageCode: String,
        @field:JsonProperty("CountryCode")
        val countryCode: String
)
