/*
 * Binds a first and last name to JSON as nullable strings that default to empty.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null or empty names are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryName(
    @field:JsonProperty("firstName")
    val firstName: String? = "",
    @field:JsonProperty("lastName")
    val lastName: String? = ""
)
