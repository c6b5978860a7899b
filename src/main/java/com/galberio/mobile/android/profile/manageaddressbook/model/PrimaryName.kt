/*
 * Maps a person's first and last name to and from the JSON keys "FirstName" and "LastName".
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and a null or empty name part is not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryName(
    @field:JsonProperty("FirstName")
    val firstName: String? = null,
    @field:JsonProperty("LastName")
    val lastName: String? = null
)
