/*
 * Error code and description from the "Code" and "Description" keys; both are read-only and
 * default to "" when a key is missing.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryErrorCode(
    @JsonProperty("Code")
    val code: String = "",

    @JsonProperty("Description")
    val description: String = ""
)
