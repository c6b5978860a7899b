/*
 * Matching entity for resend requests with entityNumber and deliveryMethod, both nullable and
 * defaulting to empty strings.
 */
package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ResendCodeMatchingEntityRequest(
    @field:JsonProperty(value = "entityNumber") val entityNumber: String? = "",
    @field:JsonProperty(value = "deliveryMethod") val deliveryMethod: String? = ""
)
