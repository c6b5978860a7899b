/*
 * Describes a phone number in parts (country letters, numeric country code, extension, national
 * number and dalsaLioID), and is nested in EditEmailRequest.
 */
package com.galberio.mobile.android.profile.userprofile.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * countryCode starts as null, not 0, so with NON_EMPTY an unset code is left out of the JSON
 * rather than sent as a number.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfilePhone(
        @JsonProperty("alpha2CountryCode")
        val alpha2CountryCode: String = "",
        @JsonProperty("countryCode")
        var countryCode: Int? = null,
        @JsonProperty("extension")
        var extension: String? = "",
        @JsonProperty("nationalNumber")
        var nationalNumber: String? = "",
        @JsonProperty("dalsaLioID")
        var dalsaLioID: String? = ""
)
