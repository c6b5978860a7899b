/*
 * Maps one code, description and value attribute from capitalised JSON keys, without
 * ignoreUnknown.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AdditionalAttribute(
    @JsonProperty("Code")
    val code: String = "",
    @JsonProperty("Description")
    val description: String = "",
    @JsonProperty("Value")
    val value: String = ""
    )
