/*
 * Maps a JSON tax entry onto two nullable strings. Unknown keys are skipped on read, and NON_EMPTY
 * drops null or empty fields on write.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Taxes(@field:JsonProperty("tax") val tax: String? = "",
    @field:JsonProperty("taxAmount") val taxAmount: String? = "")
