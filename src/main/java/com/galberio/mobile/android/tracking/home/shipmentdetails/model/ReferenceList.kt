/*
 * Holds one reference entry, with its name, code, text, numeric ID and barcode settings, read from
 * JSON.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key ID is upper case while the Kotlin field is id; strings default to "" and the flag
 * to false, and "" strings are dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReferenceList(
        @JsonProperty("refName") val refName: String? = "",
        @JsonProperty("refCode") val refCode: String? = "",
        @JsonProperty("text") val text: String? = "",
        @JsonProperty("ID") val id: Int? = -1,
        @JsonProperty("barcodeMethod") val barcodeMethod: String? = "",
        @JsonProperty("labelBarCoded") val labelBarCoded: Boolean? = false
)
