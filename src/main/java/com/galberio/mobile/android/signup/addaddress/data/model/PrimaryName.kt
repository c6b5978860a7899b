/*
 * Holds a person's name details, date of birth, a verified flag and nicknames, mapped to and from
 * JSON by Jackson under the same key names.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than failing. ALWAYS writes every field, even empty ones.
 * Because every parameter has a default, a missing key falls back to "", an empty list, or true
 * for verified.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class PrimaryName
    (
    @JsonProperty("firstName") var firstName: String = "",
    @JsonProperty("lastName") var lastName: String = "",
    @JsonProperty("middleInitial") var middleInitial: String = "",
    @JsonProperty("suffix") var suffix: String = "",
    @JsonProperty("dob") var dob: String = "",
    @JsonProperty("verified") var verified: Boolean = true,
    @JsonProperty("nickNames") var nickNames: List<String> = mutableListOf()

)
