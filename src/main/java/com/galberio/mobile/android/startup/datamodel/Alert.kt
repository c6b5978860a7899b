/*
 * Pairs an alert code with its description, read from the capitalized JSON keys Code and
 * Description.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Alert(
    @field : JsonProperty("Code") var code: String,
    @field : JsonProperty("Description") var description: String
)
