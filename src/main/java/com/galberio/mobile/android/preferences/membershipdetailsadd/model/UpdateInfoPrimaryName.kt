/*
 * Maps a person's name parts, birth date, nicknames and a verified value to and from JSON; every
 * property is a nullable string defaulting to empty, including verified, which is typed as a
 * string rather than a boolean.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and empty-string fields such as a blank suffix are omitted on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateInfoPrimaryName(
    @field:JsonProperty("firstName")
    val firstName: String? = "",
    @field:JsonProperty("middleInitial")
    val middleInitial: String? = "",
    @field:JsonProperty("lastName")
    val lastName: String? = "",
    @field:JsonProperty("suffix")
    val suffix: String? = "",
    @field:JsonProperty("dob")
    val dob: String? = "",
    @field:JsonProperty("nicknames")
    val nicknames: String? = "",
    @field:JsonProperty("verified")
    val verified: String? = ""
)
