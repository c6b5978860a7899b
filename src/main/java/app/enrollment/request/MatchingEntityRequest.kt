/*
 * Jackson-mapped entity number and entity type, both nullable and defaulting to empty strings.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

data class MatchingEntityRequest(
    @field:JsonProperty(value = "entityNumber") val entityNumber: String? = "",
    @field:JsonProperty(value = "entityType") val entityType: String? = ""
)
