/*
 * Models a packaging type as a code plus description for Jackson JSON mapping.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to empty strings, which NON_EMPTY omits from output, so only values that
 * were set get written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackagingType(
    @JsonProperty("Code")
    val code: String = "",
    @JsonProperty("Description")
    val description: String = ""
) {
    override fun toString(): String {
        return "PackagingType(code=$code, description=$description)"
    }
}
