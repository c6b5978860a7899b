/*
 * Holds a warning code and message, each nullable and defaulting to empty.
 */
package enrollment.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Warnings model */
data class Warnings(
    @JsonProperty("code") val code: String?="",
    @JsonProperty("message") val message: String?=""
) {
  constructor() : this(code = "", message = "")
}
