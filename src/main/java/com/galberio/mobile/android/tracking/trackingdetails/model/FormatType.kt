/*
 * Jackson model for a code and description pair read from capitalized JSON keys.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without ignoreUnknown, extra keys can fail deserialization, depending on the mapper settings.
 */
data class FormatType(
    @JsonProperty("Code") val code: String = "",
    @JsonProperty("Description") val description: String = ""
)
