/*
 * Carries one household member's name parts, birth date, nicknames and verification value between
 * Jackson JSON and Kotlin; every field is optional and starts empty.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty defaults are left out on output, so HouseholdMembers(firstName = "A") writes
 * {"firstName":"A"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HouseholdMembers(
    @field:JsonProperty("firstName") val firstName: String? = "",
    @field:JsonProperty("middleInitial") val middleInitial: String? = "",
    @field:JsonProperty("lastName") val lastName: String? = "",
    @field:JsonProperty("suffix") val suffix: String? = "",
    @field:JsonProperty("dob") val dob: String? = "",
    @field:JsonProperty("nicknames") val nicknames: List<String>? = emptyList(),
    @field:JsonProperty("verified") val verified: String? = ""
)
