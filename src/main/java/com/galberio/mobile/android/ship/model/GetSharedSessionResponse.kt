/*
 * Holds one key and value pair that Jackson reads from JSON.
 */
package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out null and empty-string fields when writing, so a default-built instance
 * writes as an empty object.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetSharedSessionResponse(
    @field:JsonProperty(value = "key")
    val key: String? = "",

    @field:JsonProperty(value = "value") val value: String? = ""
)
