/*
 * Holds a status code and a description from capitalized JSON keys, and both default to empty
 * strings.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, an empty code or description is dropped when this object is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FormsResponseStatus(
    @JsonProperty("Code") val code: String? = "",
    @JsonProperty("Description") val description: String? = ""
)
