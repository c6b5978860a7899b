package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A basic data class representing locale information for client application.
 *
 * This class encapsulates details about the user's locale, including language and country code.
 *
 * Annotations:
 * - @JsonIgnoreProperties(ignoreUnknown = true): Ignores unknown properties during JSON deserialization.
 * - @JsonInclude(JsonInclude.Include.NON_EMPTY): Includes only non-empty properties in the serialized JSON.
 *
 * Properties:
 * - language: The language code (e.g., "en" for English).
 * - country: The country code (e.g., "US" for the United States).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Locale(
    @JsonProperty("Language")
    var language: String = "",
    @JsonProperty("Country")
    var country: String = ""
)
