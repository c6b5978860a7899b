/*
 * Holds a phone number as Jackson JSON: country code, national number, extension and alpha-2
 * region.
 */
package com.galberio.mobile.android.profile.updateuserprofile.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty strings are dropped on write, so with no values set only countryCode, defaulting
 * to 1, is written.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfilePhone(
    @JsonProperty("alpha2CountryCode") val alpha2CountryCode: String = "",

    @JsonProperty("countryCode") var countryCode: Int? = 1,

    @JsonProperty("extension") var extension: String? = "",

    @JsonProperty("nationalNumber") var nationalNumber: String? = "",

    @JsonProperty("dalsaLioID") var dalsaLioID: String? = ""
)
