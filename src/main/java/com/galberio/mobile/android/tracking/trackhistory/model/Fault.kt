/*
 * Maps a fault object with a nested detail and lowercase "faultcode" and "faultstring" keys,
 * unlike the capitalized keys of its sibling models.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.Detail

/**
 * detail has no JsonProperty, so Jackson binds it to the key "detail", taken from the property
 * name. Its Detail type comes from the trackingdetails model package.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Fault(
    val detail: Detail = Detail(),
    @field:JsonProperty("faultcode")
    val faultCode: String = "",
    @field:JsonProperty("faultstring")
    val faultString: String = ""
)
