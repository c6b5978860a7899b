/*
 * Language and country codes sent with a request; both default to empty strings, and NON_EMPTY
 * drops empty or null codes on serialization, so defaults write nothing.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoRequestLocale(
        @JsonProperty("LanguageCode")
        val languageCode: String? = "",
        @JsonProperty("CountryCode")
        val countryCode: String? = ""
)
