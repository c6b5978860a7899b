/*
 * Splits one street line into name, number, prefix, suffix and type, each mapped to JSON by
 * Jackson and defaulting to empty.
 */
package app.address7

import com.fasterxml.jackson.annotation.JsonProperty

data class ParsedStreetAddress(
    @JsonProperty("streetName")
    val streetName: String = "",
    @JsonProperty("streetNumber")
    val streetNumber: String = "",
    @JsonProperty("streetPrefix")
    val streetPrefix: String = "",
    @JsonProperty("streetSuffix")
    val streetSuffix: String = "",
    @JsonProperty("streetType")
    val streetType: String = ""
)
