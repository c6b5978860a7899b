/*
 * Holds a status code and its description, each null when its key is missing.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessPointStatus(
    @JsonProperty("Code")
    val code: String? = null,
    @JsonProperty("Description")
    val description: String? = null
)
